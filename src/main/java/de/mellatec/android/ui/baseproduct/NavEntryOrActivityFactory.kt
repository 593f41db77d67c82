package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The fallback is this fragment's own factory, not the activity's as in the other factory
 * producers here.
 */
class NavEntryOrActivityFactory(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : (() -> Factory) {
    // Falls back to the fragment's own default factory when the owner provides none.
    override fun invoke(): Factory = (lazy.value as? HasDefaultViewModelProviderFactory)?.let {
        it.defaultViewModelProviderFactory
    } ?: fragment.defaultViewModelProviderFactory
}
