package app.ui.dialog

import androidx.lifecycle.ViewModelStore
import t5.m_2

/**
 * Construction does not touch navEntry; it is only handed on when invoked.
 */
class ViewModelStoreProvider(
    private val navEntry: Lazy<m_2>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        l5.a_2.a(navEntry).m()
}
