package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry

/**
 * Function object that builds a Hilt view-model factory on each call. It wraps the fragment's
 * activity and the default factory of the lazily resolved back stack entry. requireActivity throws
 * if the fragment has no activity.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val navEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory(fragment.requireActivity(), navEntry.value.defaultViewModelProviderFactory)
}
