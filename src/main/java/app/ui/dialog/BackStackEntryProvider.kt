package app.ui.dialog

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry as m_2

class BackStackEntryProvider(
    private val fragment: Fragment,
    @field:IdRes
    @param:IdRes
    private val destinationId: Int
) : () -> m_2 {
    /**
     * Resolved from the fragment and destinationId on each call; nothing is cached here.
     */
    override fun invoke(): m_2 =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
}
