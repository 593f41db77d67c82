package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavEntryViewModelStoreAlt3(private val lazyOwner: Lazy<ViewModelStoreOwner>) 
   : () -> ViewModelStore
{
  // No caching: the lazy owner is consulted each time the store is requested.
  override fun invoke(): ViewModelStore {
    return lazyOwner.value
        .viewModelStore
  }
}
