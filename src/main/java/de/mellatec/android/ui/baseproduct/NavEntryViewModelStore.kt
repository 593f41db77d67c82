/*
 * Returns the ViewModelStore of a lazily resolved back stack entry, tying ViewModels to that
 * entry's lifetime.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavEntryViewModelStore(
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
