package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.navigation.NavBackStackEntry

/**
 * requireActivity() runs before lazy is read, so a detached fragment fails without touching the
 * back stack.
 */
class ActivityNavEntryFactoryB(
    private val fragment: Fragment,
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> Factory) {
    // Wraps the back stack entry's default factory together with the hosting activity.
    override fun invoke(): Factory = androidx.hilt.navigation.HiltViewModelFactory(
        fragment.requireActivity(),
        lazy.value.defaultViewModelProviderFactory,
    )
}
