/*
 * Returns the back stack entry matching navId, found through the fragment's NavController at call
 * time.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavBackStackEntryByIdC(
    private val fragment: Fragment,
    private val navId: Int,
) : (() -> NavBackStackEntry) {
    /**
     * Lookup is repeated per call; a navId not on the back stack throws IllegalArgumentException.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(navId)
}
