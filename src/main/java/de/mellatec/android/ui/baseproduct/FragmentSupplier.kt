/*
 * Hands back the fragment it was built with, unchanged, on every invoke.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSupplier(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
