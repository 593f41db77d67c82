/*
 * Returns the default creation extras of the back stack entry, and reads entry.value only when
 * invoked so the lookup is deferred until then.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NavEntryFactorySupplier(private val entry: Lazy<NavBackStackEntry>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  override fun invoke(): CreationExtras = entry.value.defaultViewModelCreationExtras
}
