/*
 * Gives the hosting activity's ViewModelStore, looked up through the fragment on every call.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreC(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * An unattached fragment makes requireActivity throw IllegalStateException here.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
