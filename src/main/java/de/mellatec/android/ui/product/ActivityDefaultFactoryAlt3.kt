/*
 * Yields the hosting activity's default ViewModel factory, looked up on each call; requireActivity
 * throws if the fragment is detached.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryAlt3(private val fragment: Fragment)
   : () -> ViewModelProvider.Factory
{
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
