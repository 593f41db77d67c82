/*
 * Supplies, on each call, the hosting activity's default ViewModel factory; throws if the fragment
 * is detached.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityDefaultFactory(
    private val fragment: Fragment,
) : (() -> Factory) {
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
