package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NavEntryViewModelStoreAlt2(private val lazyOwner: Lazy<ViewModelStoreOwner>) 
   : () -> ViewModelStore
{
  // Store read from the lazily resolved owner, on every call.
  override fun invoke(): ViewModelStore {
    return lazyOwner.value
        .viewModelStore
  }
}
