/*
 * Returns the back stack entry's view model store, so view models are scoped to that entry, and
 * entry.value is read only on invoke.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NavEntryStoreSupplier(private val entry: Lazy<NavBackStackEntry>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = entry.value.viewModelStore
}
