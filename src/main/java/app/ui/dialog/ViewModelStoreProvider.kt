/*
 * Function object that returns the view-model store of the lazily resolved back stack entry,
 * resolving it on first call.
 */
package app.ui.dialog

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
    private val navEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        navEntry.value.viewModelStore
}
