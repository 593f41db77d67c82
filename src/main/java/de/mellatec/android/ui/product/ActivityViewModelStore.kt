/*
 * Returns the hosting activity's ViewModelStore, resolved per call; throws when the fragment is
 * detached.
 */
package de.mellatec.android.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
