/*
 * Supplies creation extras, trying the optional producer first and then the defaults of a lazily
 * resolved store owner.
 */
package de.mellatec.android.ui.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFallbackNavEntry(
  private val extrasProducer: (() -> CreationExtras)?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>)
   : () -> CreationExtras
{
    override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke() ;
    if (extras != null) return extras ;
    // The lazy owner is forced only after the producer is absent or yields null.
    val owner = lazyOwner.value ;
    // An owner without a default factory yields CreationExtras.Empty.
    return if (owner is HasDefaultViewModelProviderFactory)
          owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    
  }
}
