/*
 * Forwards to ownerProducer on each call, returning whatever ViewModelStoreOwner it yields,
 * without caching it.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStoreOwner

class NavEntryOwnerStore(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
