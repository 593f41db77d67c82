/*
 * Supplies the default CreationExtras of a lazily resolved back stack entry; the first call forces
 * resolution.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavEntryExtras(
    private val lazy: Lazy<NavBackStackEntry>,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras = lazy.value.defaultViewModelCreationExtras
}
