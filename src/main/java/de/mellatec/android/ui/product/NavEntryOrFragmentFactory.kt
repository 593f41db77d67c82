/*
 * Produces a ViewModel factory for a lazily resolved store owner.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NavEntryOrFragmentFactory(private val fragment: Fragment,
                                private val lazyOwner: Lazy<ViewModelStoreOwner>)
   : () -> ViewModelProvider.Factory
{
  // Prefers the owner's default factory, else falls back to the fragment's.
  override fun invoke(): ViewModelProvider.Factory {
    // The as? cast yields null for owners lacking HasDefaultViewModelProviderFactory, which
    // selects the fragment's factory; the lazy owner is forced on the first call.
    return (lazyOwner.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
