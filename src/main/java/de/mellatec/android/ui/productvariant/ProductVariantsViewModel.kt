/*
 * Holds the product variants to show and the variant the user picks, both as LiveData for views to
 * observe. setVariants replaces the whole list. selectVariant wraps each pick in a new Event, so
 * picking the same product twice still emits two distinct values.
 */
package de.mellatec.android.ui.productvariant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.ui.BaseViewModel2
import app.data.Event
import javax.inject.Inject

@HiltViewModel
class ProductVariantsViewModel @Inject constructor() : BaseViewModel2() {

    private val mutableVariants: MutableLiveData<List<Product>> = MutableLiveData()
    val variants: LiveData<List<Product>> = mutableVariants

    private val mutableSelectedVariant: MutableLiveData<Event<Product>> = MutableLiveData()
    val selectedVariant: LiveData<Event<Product>> = mutableSelectedVariant

    fun setVariants(list: List<Product>) { mutableVariants.value = list }

    fun selectVariant(variant: Product) {
        mutableSelectedVariant.value = Event(variant)
    }
}
