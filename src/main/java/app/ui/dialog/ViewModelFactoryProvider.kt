package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import t5.m_2

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val navEntry: Lazy<m_2>
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached to an activity at call time.
     */
    override fun invoke(): ViewModelProvider.Factory =
        k5.a_2.a(fragment.requireActivity(), l5.a_2.a(navEntry).h())
}
