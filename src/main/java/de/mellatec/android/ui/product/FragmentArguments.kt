/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when none were set.
 */
package de.mellatec.android.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(private val fragment: Fragment) : () -> Bundle
{
  public override fun invoke(): Bundle = fragment.arguments
     ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
