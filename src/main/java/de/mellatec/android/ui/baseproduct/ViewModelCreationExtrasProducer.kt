/*
 * Adapts a nullable extras producer and a lazily held ViewModelStoreOwner into a zero-argument
 * function that yields CreationExtras for creating a ViewModel.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner


import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any, else the owner's
 * default extras, else [CreationExtras.Empty].
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    if (extras != null) {
      return extras
    }
    // The owner is resolved here only when the producer is absent or returns null, so otherwise
    // ownerLazy stays uninitialized.
    val owner: ViewModelStoreOwner = ownerLazy.value
    // An owner that lacks a default factory falls through to Empty.
    val factoryOwner = owner as? HasDefaultViewModelProviderFactory
    if (factoryOwner != null) {
      return factoryOwner.defaultViewModelCreationExtras
    }
    return CreationExtras.Empty
  }
}
