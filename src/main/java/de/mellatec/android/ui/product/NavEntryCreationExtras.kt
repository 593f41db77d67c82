/*
 * Returns the default creation extras of a back stack entry, resolving the lazy entry on first
 * call.
 */
package de.mellatec.android.ui.product

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavEntryCreationExtras(private val lazyBackStackEntry: Lazy<NavBackStackEntry>) 
   : () -> CreationExtras
{
  override fun invoke(): CreationExtras {
    return lazyBackStackEntry.value.defaultViewModelCreationExtras
  }
}
