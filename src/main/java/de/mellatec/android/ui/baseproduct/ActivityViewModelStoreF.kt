/*
 * Yields the ViewModelStore of the fragment's activity each time, sharing ViewModels across that
 * activity.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreF(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * Throws IllegalStateException when the fragment has no hosting activity at call time.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
