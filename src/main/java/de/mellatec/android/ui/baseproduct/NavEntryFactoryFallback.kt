/*
 * Resolves creation extras for a view model, trying the optional supplier before the lazily
 * provided back stack entry.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class NavEntryFactoryFallback(private val fallback: Function0<CreationExtras?>?, private val entry: Lazy<NavBackStackEntry>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  // Given extras first, then the owner's default extras, else empty extras.
  override fun invoke(): CreationExtras = fallback?.invoke() ?: entry.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
}
