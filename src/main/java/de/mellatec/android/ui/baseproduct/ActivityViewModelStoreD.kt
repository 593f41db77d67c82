/*
 * Supplies activity-scoped ViewModel storage by reading the fragment's hosting activity store on
 * demand.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreD(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    /**
     * Nothing is cached; each call repeats the lookup and may throw if detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
