/*
 * Function object that returns the default view-model creation extras of the lazily resolved back
 * stack entry on each call.
 */
package app.ui.dialog

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
    private val navEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = navEntry.value.defaultViewModelCreationExtras
}
