/*
 * Returns the activity's ViewModelStore, so ViewModels obtained through it outlive the single
 * fragment.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreE(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * requireActivity throws IllegalStateException before the fragment attaches or after it
     * detaches.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
