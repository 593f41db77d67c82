/*
 * Casts the producer's result to ViewModelStoreOwner; null or non-owner values make the cast
 * throw.
 */
package de.mellatec.android.ui.product

import androidx.lifecycle.ViewModelStoreOwner

class CastViewModelStoreOwner(private val producer: () -> Any?)
  : () -> ViewModelStoreOwner
{
  public override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
