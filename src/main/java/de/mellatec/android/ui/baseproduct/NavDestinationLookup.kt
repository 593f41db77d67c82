/*
 * Looks up the back stack entry for navId in the fragment's nav controller at the moment of the
 * call.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class NavDestinationLookup(private val fragment: Fragment, private val navId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
  override fun invoke(): NavBackStackEntry {
    // getBackStackEntry throws IllegalArgumentException when navId is not on the back stack, so
    // invoke this only while that destination is present.
    return fragment.findNavController().getBackStackEntry(navId)
  }
}
