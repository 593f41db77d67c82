package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import entrylazy.NavEntryViewModelUtils

class NavEntryViewModelStore(private val lazyBackStackEntry: Lazy<NavBackStackEntry>)
   : () -> ViewModelStore
{
  // Store is read on each call from the entry NavEntryViewModelUtils returns.
  override fun invoke(): ViewModelStore {
    return NavEntryViewModelUtils.backStackEntry(lazyBackStackEntry).viewModelStore
  }
}
