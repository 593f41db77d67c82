/*
 * Produces the hosting activity's ViewModelStore on demand, so ViewModels live at activity scope.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * Throws IllegalStateException if the fragment is not attached when called.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
