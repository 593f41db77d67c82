package app.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry as m_2

/**
 * Construction does not touch navEntry; it is only handed on when invoked.
 */
class ViewModelStoreProvider(
    private val navEntry: Lazy<m_2>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        navEntry.value.viewModelStore
}
