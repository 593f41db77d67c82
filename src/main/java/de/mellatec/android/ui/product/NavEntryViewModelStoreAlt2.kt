package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import ownerlazy.storeOwner

class NavEntryViewModelStoreAlt2(private val lazyOwner: Lazy<ViewModelStoreOwner>) 
   : () -> ViewModelStore
{
  // Store read from the owner storeOwner returns, on every call.
  override fun invoke(): ViewModelStore {
    return storeOwner(lazyOwner)
        .viewModelStore
  }
}
