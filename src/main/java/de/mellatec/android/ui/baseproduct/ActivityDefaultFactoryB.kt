/*
 * Yields the hosting activity's default ViewModel factory only when invoked, not at construction.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityDefaultFactoryB(
    private val fragment: Fragment,
) : (() -> Factory) {
    /**
     * requireActivity throws IllegalStateException whenever the fragment has no activity at call
     * time.
     */
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
