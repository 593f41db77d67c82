/*
 * Producer that always returns the fragment it was built with.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment

class FragmentSelf(private val fragment: Fragment) : () -> Fragment
{
  public override fun invoke(): Fragment = fragment
}
