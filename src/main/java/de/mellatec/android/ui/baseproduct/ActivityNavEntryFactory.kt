package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.navigation.NavBackStackEntry

/**
 * Arguments are evaluated left to right, so a detached fragment throws before lazy is read.
 */
class ActivityNavEntryFactory(
    private val fragment: Fragment,
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> Factory) {
    // Wraps the back stack entry's default factory together with the hosting activity.
    override fun invoke(): Factory = androidx.hilt.navigation.HiltViewModelFactory(
        fragment.requireActivity(),
        lazy.value.defaultViewModelProviderFactory,
    )
}
