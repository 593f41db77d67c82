/*
 * Returns the hosting activity's ViewModelStore, resolved on each call; throws when the fragment
 * is detached.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreAlt2(private val fragment: Fragment)
   : () -> ViewModelStore
{
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
