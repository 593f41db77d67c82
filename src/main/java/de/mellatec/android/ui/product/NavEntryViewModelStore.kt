package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavEntryViewModelStore(private val lazyBackStackEntry: Lazy<NavBackStackEntry>)
   : () -> ViewModelStore
{
  // Store is read on each call from the lazily resolved back stack entry.
  override fun invoke(): ViewModelStore {
    return lazyBackStackEntry.value.viewModelStore
  }
}
