/*
 * Builds a Hilt ViewModel factory for a navigation back stack entry from the hosting activity and
 * the entry's default factory.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory

class NavEntryFactoryFromActivity(private val fragment: Fragment, 
                                  private val lazyBackStackEntry: Lazy<NavBackStackEntry>)
  : () -> ViewModelProvider.Factory
{
  // Wraps the back stack entry's default factory with the hosting activity.
  override fun invoke(): ViewModelProvider.Factory {
    // Throws if the fragment is detached, before the lazy entry is ever touched.
    val activity = fragment.requireActivity()

    val viewModelFactory = HiltViewModelFactory(activity,
      lazyBackStackEntry.value
      .defaultViewModelProviderFactory)
    
    // A new factory instance is built on every invocation.
    return viewModelFactory
  }
}
