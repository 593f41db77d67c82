/*
 * Backs a product comparison screen by turning the compare repository's flows into StateFlows that
 * stay shared while observed and for five seconds after the last observer leaves. The details flow
 * is combined with the selected filter property. Each detail is resolved into a base product,
 * product or offer item, and the list is then sorted by that property's numeric value when one is
 * set. The resolved items feed the grouped property table, and the entry list feeds the count.
 * User actions launch repository writes in viewModelScope and report one-shot results through
 * Event-wrapped LiveData.
 */
package de.mellatec.android.ui.productcompare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.ui.BaseViewModel
import de.mellatec.android.userdata.model.ProductCompareEntity
import comparerepository.ProductCompareRepository
import comparemodel.ProductCompareItem
import comparemodel.PropertyComparator
import comparemodel.propertyValuesOf
import repository.BaseProductRepository
import repository.OfferRepository
import repository.ProductRepository
import app.data.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel
class ProductCompareViewModel @Inject constructor(
    private val productCompareRepository: ProductCompareRepository,
    private val baseProductRepository: BaseProductRepository,
    private val productRepository: ProductRepository,
    private val offerRepository: OfferRepository
) : BaseViewModel() {

    private val resourceId = 2131951850

    private val loadingMutable = MutableStateFlow(false)

    /**
     * Null means the products keep repository order; setFilterProperty only lets null or a
     * filterable property through.
     */
    private val filterPropertyMutable = MutableStateFlow<Property?>(null)

    private val entriesState = productCompareRepository.entries.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    private val productsState =
        productCompareRepository.details.combine(filterPropertyMutable) { list, filterProperty ->
            list.map {
                // Branch order sets precedence: a detail with a base product is resolved as a base
                // product even if product or offer is also set. A detail with none of the three
                // still yields an item holding only its entity.
                when {
                    it.baseProduct != null -> ProductCompareItem(
                        entity = it.entity,
                        baseProduct = baseProductRepository.getBaseProduct(0, listOf(it.baseProduct!!))
                    )
                    it.product != null -> ProductCompareItem(
                        entity = it.entity,
                        product = productRepository.getProduct(0, listOf(it.product!!))
                    )
                    it.offer != null -> ProductCompareItem(
                        entity = it.entity,
                        offer = offerRepository.getOffer(0, it.offer!!)
                    )
                    else -> ProductCompareItem(entity = it.entity)
                }
            }.let { products ->
                if (filterProperty != null) {
                    // sortedWith is stable, so items with equal values, including all items
                    // lacking the property, keep their repository order.
                    products.sortedWith(PropertyValueComparator(filterProperty))
                } else {
                    products
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * distinctBy keeps the first property seen per id, so the product order decides which instance
     * survives. groupBy then keeps the PropertyComparator order inside each group, and groups
     * appear in order of their first property.
     */
    private val groupedPropertiesState = productsState.map { products ->
        products
            .flatMap { item ->
                when {
                    item.baseProduct != null -> item.baseProduct.properties
                    item.product != null -> item.product.properties
                    item.offer != null -> item.offer.properties
                    else -> emptyList()
                }
            }
            .distinctBy { it.id }
            .sortedWith(PropertyComparator)
            // Properties without a group are collected under "Allgemein"
            .groupBy { it.group ?: "Allgemein" }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    private val hasDataState = productCompareRepository
        .hasData
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Holds one StateFlow per product id so repeated observeInCompare calls share one upstream
     * collection; entries are never evicted here.
     */
    private val cache = HashMap<Long, StateFlow<Boolean>>(100, 0.9f)

    private val onToggleMutable = MutableLiveData<Event<Long>>()
    val onToggle: LiveData<Event<Long>> = onToggleMutable

    private val onAddMutable = MutableLiveData<Event<Unit>>()
    val onAdd: LiveData<Event<Unit>> = onAddMutable

    /**
     * Built on entriesState, so the count shares the entries subscription instead of collecting
     * the repository again.
     */
    private val countState = entriesState.map { it.size }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        0
    )

    val entries get() = entriesState
    val products get() = productsState
    val groupedProperties get() = groupedPropertiesState
    val hasData get() = hasDataState
    val count get() = countState
    val isLoading: StateFlow<Boolean> get() = loadingMutable

    private val closeEventMutable = MutableLiveData<Event<Unit>>()

    private val entryClickEventMutable = MutableLiveData<Event<ProductCompareEntity>>()

    val closeEvent: LiveData<Event<Unit>>
        get() = closeEventMutable
    val entryClickEvent: LiveData<Event<ProductCompareEntity>>
        get() = entryClickEventMutable
    val filterProperty: StateFlow<Property?> get() = filterPropertyMutable

    private fun addEntry(
        productId: Long,
        objectType: String,
        brandAndName: String,
        productLink: String?
    ) {
        viewModelScope.launch {
            productCompareRepository.addEntry(
                productId,
                objectType,
                brandAndName,
                productLink
            )
        }
    }

    fun toggleEntry(
        productId: Long,
        objectType: String,
        brandAndName: String,
        productLink: String?
    ) {
        // The lookup decides the branch. addEntry and removeEntity each launch their own
        // coroutine, so onAdd and onToggle are posted without waiting for the write to finish.
        viewModelScope.launch {
            val entry = productCompareRepository.getEntry(productId)

            if (entry != null) {
                removeEntity(entry)
            } else {
                addEntry(productId, objectType, brandAndName, productLink)
                onAddMutable.postValue(Event(Unit))
            }

            // Posted on both paths, carrying the product id rather than whether it was added or
            // removed.
            onToggleMutable.postValue(Event(productId))
        }
    }

    /**
     * The first call for an id creates the flow, and later calls return the same instance. It
     * starts as false until the repository emits.
     */
    fun observeInCompare(productId: Long) = cache.getOrPut(productId) {
        productCompareRepository
            .observeEntries(productId)
            .notEmpty()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    }

    /**
     * Passes the product id to the repository; removeEntryById and removeEntity pass other keys to
     * different repository calls.
     */
    fun removeEntry(productId: Long) {
        viewModelScope.launch {
            productCompareRepository.removeEntry(productId)
        }
    }

    fun removeEntryById(productId: Long) {
        viewModelScope.launch {
            productCompareRepository.removeEntryById(productId)
        }
    }

    fun onClose() {
        closeEventMutable.postValue(Event(Unit))
    }

    fun onEntryClick(productCompareEntity: ProductCompareEntity) {
        entryClickEventMutable.postValue(Event(productCompareEntity))
    }

    fun clearEntries() {
        viewModelScope.launch {
            productCompareRepository.deleteAll()
        }
    }

    /**
     * Deletes by the entity's own id, not its product id, which is why toggleEntry can remove the
     * entry it looked up.
     */
    fun removeEntity(productCompareEntity: ProductCompareEntity) {
        viewModelScope.launch {
            productCompareRepository.deleteEntry(productCompareEntity.id)
        }
    }

    fun setLoading(loading: Boolean) {
        loadingMutable.value = loading
    }

    fun setFilterProperty(property: Property?) {
        // A non-filterable property is ignored, and the current filter stays in place.
        if (property == null || property.isFilterable) {
            filterPropertyMutable.value = property
        }
    }

    /**
     * The tag is not used; every call clears the compare repository.
     */
    override fun clearAll(tag: String?) {
        productCompareRepository.clear()
    }

    // Orders items by the first numeric value of the property, highest first
    private class PropertyValueComparator(private val property: Property) :
        Comparator<ProductCompareItem> {
        override fun compare(a: ProductCompareItem, b: ProductCompareItem): Int {
            // A missing value falls back to Float.NEGATIVE_INFINITY, so items without a value rank
            // below every value.
            val v1 = propertyValuesOf(property.id, a)
                ?.firstOrNull()
                ?.numericValue
                ?: Float.NEGATIVE_INFINITY
            val v2 = propertyValuesOf(property.id, b)
                ?.firstOrNull()
                ?.numericValue
                ?: Float.NEGATIVE_INFINITY

            // The arguments are swapped to sort highest first. For a = 3.0 and b = 5.0,
            // compareValues(5.0, 3.0) is positive, so b comes first. An item with no value gets
            // negative infinity and sorts after both.
            return compareValues(v2, v1)
        }
    }

    /**
     * A null or empty list maps to false, and any element maps to true.
     */
    private fun Flow<List<Any>?>.notEmpty(): Flow<Boolean> = transform {
        emit(!it.isNullOrEmpty())
    }
}
