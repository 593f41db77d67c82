/*
 * Produces the activity's default ViewModelProvider factory, read fresh from the fragment's
 * activity on every call.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityDefaultFactoryC(
    private val fragment: Fragment,
) : (() -> Factory) {
    /**
     * Fails with IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
