/*
 * Calls owner() on every invoke and caches nothing itself, so the result is whatever owner()
 * returns at that moment.
 */
package de.mellatec.android.ui.baseproduct

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerSupplier(private val owner: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = owner()
}
