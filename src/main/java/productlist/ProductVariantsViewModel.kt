/*
 * Keeps the variant list and the latest variant selection as observable state. Callers push lists
 * through setVariants and report taps through selectVariant, and observers read both through
 * read-only LiveData views.
 */
package productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.BaseObservableViewModel
import app.data.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Product
import javax.inject.Inject

@HiltViewModel
class ProductVariantsViewModel @Inject constructor() : BaseObservableViewModel() {

    private val variantsMutable = MutableLiveData<List<Product>>()
    val variants: LiveData<List<Product>> = variantsMutable

    private val selectedVariantMutable = MutableLiveData<Event<Product>>()
    val selectedVariant: LiveData<Event<Product>> = selectedVariantMutable

    fun selectVariant(variant: Product) {
        selectedVariantMutable.value = Event(variant)
    }

    fun setVariants(variants: List<Product>?) {
        // A null list is stored as it is, and the adapter's observer ignores null, so the rows on
        // screen stay unchanged.
        variantsMutable.value = variants
    }
}
