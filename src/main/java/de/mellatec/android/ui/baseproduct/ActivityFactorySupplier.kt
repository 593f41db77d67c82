/*
 * Supplies a Hilt view model factory for the hosting activity on each call, with the back stack
 * entry's default factory as its delegate.
 */
package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.HiltViewModelFactory
import kotlin.jvm.internal.Lambda

class ActivityFactorySupplier(private val fragment: Fragment,
 private val entry: Lazy<NavBackStackEntry>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws if the fragment is not attached, so invoke this only while it is
    // attached.
    val activity = fragment.requireActivity()
    return HiltViewModelFactory(activity, entry.value.defaultViewModelProviderFactory)
  }
}
