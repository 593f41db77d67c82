package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The order is producer, then owner defaults, then Empty. A non-null producer means lazy is never
 * read.
 */
class ExtrasOrNavEntryExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : (() -> CreationExtras) {
    // Falls back to the owner's default extras, or to empty extras when the owner provides no defaults.
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.let {
            // return@let leaves only the lambda, and its value feeds the next elvis.
            return@let it.defaultViewModelCreationExtras
        }
        ?: CreationExtras.Empty
}
