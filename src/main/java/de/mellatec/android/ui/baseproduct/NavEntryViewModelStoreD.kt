/*
 * Supplies the ViewModelStore of a Lazy owner, resolving the owner only when first invoked.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavEntryViewModelStoreD(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
