/*
 * Backs a product comparison screen by turning the repository's stored compare items into state
 * flows and one-shot LiveData events for the UI. Each compare item is resolved into a wrapper
 * holding a base product, product or offer, and that list is reordered whenever a property is
 * selected. The grouped property table is derived from the resolved list, so a selection change
 * flows through enrichedEntries into groupedProperties. User actions launch repository calls in
 * viewModelScope, and the screen sees their results through the observed flows rather than through
 * return values.
 */
package productcompare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.notes.ProductCompareRepository
import app.repository.OfferRepository2
import app.repository.ProductDataLoader
import app.repository.ProductSyncRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.userdata.model.ProductCompareEntity
import de.mellatec.android.userdata.model.ProductCompareItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class ProductCompareViewModel @Inject constructor(
    private val productCompareRepository: ProductCompareRepository,
    private val baseProductRepository: ProductDataLoader,
    private val productRepository: ProductSyncRepository,
    private val offerRepository: OfferRepository2,
) : BaseObservableViewModel() {
    private val errorMessageRes = R.string.load_productcompare_error

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    private val _selectedProperty = MutableStateFlow<Property?>(null)
    val selectedProperty: StateFlow<Property?> = _selectedProperty

    /**
     * Shared with WhileSubscribed(5000), so the upstream query keeps running for five seconds
     * after the last collector stops and a quick resubscription reuses it; until the first
     * emission the list is empty.
     */
    val entries: StateFlow<List<ProductCompareEntity>> = productCompareRepository.observeEntries()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    /**
     * Recomputed whenever the compare items or the selected property change. The when checks
     * baseProduct, then product, then offer, so an item carrying more than one reference is
     * resolved only by the first non-null one, and an item with none gets a wrapper holding just
     * the entity.
     */
    val enrichedEntries: StateFlow<List<ProductCompareEntityWrapper>> = combine(
        productCompareRepository.observeCompareItems(),
        selectedProperty
    ) { entries, selectedProperty2 ->
        val enrichedList = entries.map { entry ->
            when {
                entry.baseProduct != null -> ProductCompareEntityWrapper(
                    entry.productCompareEntity,
                    baseProduct = baseProductRepository.loadProductDetails(loadedAt = 0, ids = listOf(entry.baseProduct!!)),
                )
                entry.product != null -> ProductCompareEntityWrapper(
                    entry.productCompareEntity,
                    product = productRepository.mapItem(
                        0,
                        listOf(entry.product!!),
                    ),
                )
                entry.offer != null -> ProductCompareEntityWrapper(
                    entry.productCompareEntity,
                    offer = offerRepository.mapItem(0, entry.offer!!),
                )
                else -> ProductCompareEntityWrapper(entry.productCompareEntity)
            }
        }
        // With a selection, entries are ordered by the first value of that property, descending;
        // entries lacking it get negative infinity and go last, e.g. keys 3.0, 7.5 and missing
        // become 7.5, 3.0, missing. Without a selection the resolved order is kept.
        selectedProperty2?.let { property ->
            enrichedList.sortedByDescending { entry ->
                // Highest value of the selected property first
                (getPropertyValues(property.propertyId, entry)?.firstOrNull()?.numericSortKey ?: Float.NEGATIVE_INFINITY)
            }
        } ?: enrichedList
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Each entry contributes the property list of whichever source it holds, in the same
     * baseProduct, product, offer order. distinctBy keeps the first occurrence of each propertyId,
     * and grouping after sorting keeps the sorted order inside each group; properties without a
     * display group are collected under "Allgemein".
     */
    val groupedProperties: StateFlow<Map<String, List<Property>>> = enrichedEntries.map { entryList ->
        entryList
            .flatMap { entry ->
                entry.baseProduct?.properties ?: entry.product?.properties ?: entry.offer?.properties ?: emptyList()
            }
            .distinctBy { it.propertyId }
            .sortedWith(propertyComparator)
            .groupBy { it.displayGroup ?: "Allgemein" }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val inCompare: StateFlow<Boolean> = productCompareRepository.loading.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Caches one flow per id so repeated lookups return the same StateFlow instead of starting
     * another observation of the repository.
     */
    private val inCompareFlows = HashMap<Long, StateFlow<Boolean>>(100, 0.9f)

    /**
     * Emits true while the repository reports an entry for the id and false otherwise, starting at
     * false until the first value arrives.
     */
    fun isInCompareFlow(id: Long): StateFlow<Boolean> {
        return inCompareFlows.getOrPut(id) {
            productCompareRepository.observeEntry(id).map { it != null }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
        }
    }

    private val _toggledIdEvents = MutableLiveData<Event<Long>>()
    val toggledIdEvents: LiveData<Event<Long>> = _toggledIdEvents

    private val _addedEvents = MutableLiveData<Event<Unit>>()
    val addedEvents: LiveData<Event<Unit>> = _addedEvents

    private val _openDialogEvents = MutableLiveData<Event<Unit>>()
    val openDialogEvents: LiveData<Event<Unit>> = _openDialogEvents

    val entryCount: StateFlow<Int> = entries.map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Acts as a toggle: if refreshEntry returns an existing entity it is removed, otherwise the
     * item is added and the added event posted. The toggled event is posted for the id in both
     * cases. Because addToCompareRemote launches its own coroutine, the added event can be posted
     * before the insert completes.
     */
    fun addProduct(id: Long, objectType: String, brandAndName: String, imageUrl: String?) {
        viewModelScope.launch {
            productCompareRepository.refreshEntry(id)?.let { removeEntity(it) } ?: run {
                addToCompareRemote(id, objectType, brandAndName, imageUrl)
                _addedEvents.postValue(Event(Unit))
            }
            _toggledIdEvents.postValue(Event(id))
        }
    }

    private fun addToCompareRemote(id: Long, objectType: String, brandAndName: String, imageUrl: String?) {
        viewModelScope.launch {
            productCompareRepository.addEntry(id, objectType, brandAndName, imageUrl)
        }
    }

    private val _entitySelectEvents = MutableLiveData<Event<ProductCompareEntity>>()
    val entitySelectEvents: LiveData<Event<ProductCompareEntity>> = _entitySelectEvents

    fun removeProduct(id: Long) {
        viewModelScope.launch {
            productCompareRepository.moveUp(id)
        }
    }

    fun removeProductById(id: Long) {
        viewModelScope.launch {
            productCompareRepository.moveDown(id)
        }
    }

    fun openCompareDialog() {
        _openDialogEvents.postValue(Event(Unit))
    }

    fun selectEntity(productCompareEntity: ProductCompareEntity) {
        _entitySelectEvents.postValue(Event(productCompareEntity))
    }

    fun clearCompare() {
        viewModelScope.launch {
            productCompareRepository.clearEntries()
        }
    }

    fun removeEntity(productCompareEntity: ProductCompareEntity) {
        viewModelScope.launch {
            productCompareRepository.removeEntry(productCompareEntity.objectId)
        }
    }

    /**
     * The object type argument is not used; every refresh just marks the compare data as updated
     * in the repository.
     */
    override fun refresh(object_type: String?) {
        productCompareRepository.markUpdated()
    }

    private val _showOnlyDifferences = MutableStateFlow(false)
    /** Whether the table shows only the properties whose values differ between the products. */
    val showOnlyDifferences: StateFlow<Boolean> = _showOnlyDifferences

    fun setShowOnlyDifferences(showOnlyDifferences: Boolean) {
        _showOnlyDifferences.value = showOnlyDifferences
    }

    /**
     * Only properties where a higher value is better can drive the descending sort in
     * enrichedEntries. Any other property is ignored and the previous selection stays, while null
     * clears the sort.
     */
    fun setSelectedProperty(property: Property?) {
        if (property == null || property.higherIsBetter) {
            _selectedProperty.value = property
        }
    }
}
