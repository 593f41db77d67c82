/*
 * Hands out the hosting activity's default ViewModel factory, resolved from the fragment when
 * invoked.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityDefaultFactoryD(
    private val fragment: Fragment,
) : (() -> Factory) {
    /**
     * Before attach or after detach, requireActivity throws instead of returning a factory.
     */
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
