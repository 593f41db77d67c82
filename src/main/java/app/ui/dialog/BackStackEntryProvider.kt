/*
 * Function object that, on each call, looks up the back stack entry for one destination through
 * the fragment's NavController.
 */
package app.ui.dialog

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

class BackStackEntryProvider(
    private val fragment: Fragment,
    @field:IdRes
    @param:IdRes
    private val destinationId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
}
