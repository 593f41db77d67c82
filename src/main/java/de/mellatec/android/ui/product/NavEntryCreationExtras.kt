package de.mellatec.android.ui.product

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import entrylazy.NavEntryViewModelUtils

class NavEntryCreationExtras(private val lazyBackStackEntry: Lazy<NavBackStackEntry>) 
   : () -> CreationExtras
{
  // Extras come from the back stack entry, not the fragment or activity.
  override fun invoke(): CreationExtras {
    return NavEntryViewModelUtils.backStackEntry(lazyBackStackEntry).defaultViewModelCreationExtras
  }
}
