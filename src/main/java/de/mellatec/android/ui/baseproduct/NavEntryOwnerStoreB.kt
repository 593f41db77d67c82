/*
 * Delegates to ownerProducer every time, so the owner returned reflects its current result,
 * uncached.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStoreOwner

class NavEntryOwnerStoreB(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
