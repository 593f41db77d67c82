/*
 * Producer that always returns the fragment it was built with.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment

class FragmentSelfAlt(private val fragment: Fragment) : () -> Fragment
{
  public override fun invoke(): Fragment = fragment
}
