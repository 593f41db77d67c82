/*
 * Returns the view model store of the lazily resolved back stack entry, so view models stored
 * there are scoped to it.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NavGraphStoreSupplier(private val entry: Lazy<NavBackStackEntry>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = entry.value.viewModelStore
}
