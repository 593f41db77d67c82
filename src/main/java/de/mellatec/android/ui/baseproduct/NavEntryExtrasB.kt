/*
 * Returns a back stack entry's default ViewModel creation extras, resolving the Lazy entry on
 * first access.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavEntryExtrasB(
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras = lazy.value.defaultViewModelCreationExtras
}
