package de.mellatec.android.ui.baseproduct

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

/**
 * Supplies the default [ViewModelProvider.Factory] of the activity that hosts [fragment].
 */
class ViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws if the fragment is not attached, so call this only once attached.
    val activity = fragment.requireActivity()
    return activity.defaultViewModelProviderFactory
  }
}
