package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import ownerlazy.storeOwner

class NavEntryViewModelStoreAlt3(private val lazyOwner: Lazy<ViewModelStoreOwner>) 
   : () -> ViewModelStore
{
  // No caching: storeOwner is consulted each time the store is requested.
  override fun invoke(): ViewModelStore {
    return storeOwner(lazyOwner)
        .viewModelStore
  }
}
