/*
 * Returns the viewModelStore of a lazily resolved owner; the Lazy is forced on the first call.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavEntryViewModelStoreC(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
