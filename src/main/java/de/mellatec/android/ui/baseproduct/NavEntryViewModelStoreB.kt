/*
 * Exposes the back stack entry's ViewModelStore, so ViewModels are scoped to that navigation
 * entry.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavEntryViewModelStoreB(
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
