/*
 * Looks up the back stack entry for navId through the fragment's NavController each time it is
 * invoked.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavBackStackEntryById(
    private val fragment: Fragment,
    private val navId: Int,
) : (() -> NavBackStackEntry) {
    /**
     * findNavController throws if none is found; getBackStackEntry throws IllegalArgumentException
     * when navId is absent.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navId)
}
