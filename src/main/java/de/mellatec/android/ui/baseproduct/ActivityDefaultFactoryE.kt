/*
 * Resolves the activity-level default ViewModel factory from the fragment each time it is invoked.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityDefaultFactoryE(
    private val fragment: Fragment,
) : (() -> Factory) {
    /**
     * Throws IllegalStateException through requireActivity when no activity hosts the fragment.
     */
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
