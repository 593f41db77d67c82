/*
 * Returns the activity's ViewModelStore, letting fragments of one activity share the same
 * ViewModels.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreB(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * Resolved at call time; requireActivity throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
