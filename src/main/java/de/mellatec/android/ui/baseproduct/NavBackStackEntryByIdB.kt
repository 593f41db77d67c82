/*
 * Resolves the navigation back stack entry with destination navId from the fragment's
 * NavController on demand.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavBackStackEntryByIdB(
    private val fragment: Fragment,
    private val navId: Int,
) : (() -> NavBackStackEntry) {
    /**
     * Fails with IllegalArgumentException if no entry for navId is currently on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navId)
}
