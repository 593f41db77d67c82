/*
 * Holds the state for choosing differentiator values that narrow a product list. Setting ids loads
 * differentiators from the repository, and the selected-differentiator, selected-value and flag
 * streams are all derived from that loaded list. Toggling a value changes the value objects in
 * place, saves them, re-runs the repository search and publishes a DifferentiatorSelection event
 * with the selected values and the products that match them. Filtering reads the current products
 * value, so setProducts needs to run before selectValue, or the published list is empty.
 */
package de.mellatec.android.ui.differentiator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.data.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.ui.BaseViewModel2

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import logging.Logger

import repository.DifferentiatorRepository

import selection.DifferentiatorSelection
import selection.formatSelection
import selection.parseSelection

@HiltViewModel
class DifferentiatorSelectionViewModel @Inject constructor(
    private val differentiatorRepository: DifferentiatorRepository
) : BaseViewModel2() {

    private val _selectedDifferentiator = MutableLiveData<Event<Differentiator>>()
    val selectedDifferentiator: LiveData<Event<Differentiator>> = _selectedDifferentiator

    private val _differentiatorIds = MutableLiveData<List<String>>()
    /**
     * Each new id list swaps the repository source, so only the latest ids drive every stream
     * derived below.
     */
    val differentiators = _differentiatorIds.switchMap { ids ->
        differentiatorRepository.differentiatorsByIds(ids)
    }

    private val _differentiatorList = MutableLiveData<List<Differentiator>>()
    val differentiatorList: LiveData<List<Differentiator>> = _differentiatorList

    private val _products = MutableLiveData<List<Product>>()
    val products: LiveData<List<Product>> = _products

    private val _selection =
        MutableLiveData<Event<DifferentiatorSelection>>()
    val selection: LiveData<Event<DifferentiatorSelection>> = _selection

    /**
     * A null loaded list counts as having no differentiators.
     */
    val hasDifferentiators = differentiators.map { it?.isNotEmpty() ?: false }

    val selectedDifferentiators: LiveData<List<Differentiator>?> =
        differentiators.map { list ->
            list?.filter { differentiator ->
                differentiator.values.any { it.isSelected }
            }
        }

    val selectedValues: LiveData<List<DifferentiatorValue>?> = selectedDifferentiators.map { list ->
        list?.flatMap { differentiator ->
            differentiator.values
        }?.filter {
            it.isSelected
        }
    }

    /**
     * Unlike hasDifferentiators, this yields null rather than false while nothing is loaded.
     */
    val hasSelection = selectedDifferentiators.map { it?.isNotEmpty() }

    /**
     * Reads the loaded list's size only when the selected list changes. For example, with 3 loaded
     * and 3 having a selected value the result is true, and with none selected it is false.
     */
    val allDifferentiatorsSelected = selectedDifferentiators.map { list ->
        !list.isNullOrEmpty() && list.size == differentiators.value?.size
    }

    private val _reset = MutableLiveData<Event<Unit>>()
    val reset: LiveData<Event<Unit>> = _reset

    private val _cleared = MutableLiveData<Event<Unit>>()
    val cleared: LiveData<Event<Unit>> = _cleared

    fun selectValue(
        differentiator: Differentiator,
        selectedValue: DifferentiatorValue
    ) {
        Logger.debug("differentiator ${differentiator.name} value ${selectedValue.label} was selected")
        // The other values of the same differentiator are deselected, so at most one value per
        // differentiator is selected. The tapped value flips, so tapping a selected value
        // deselects it.
        val differentiatorToUpdate = differentiator.values.filter { it != selectedValue }

        differentiatorToUpdate.forEach { it.isSelected = false }
        selectedValue.isSelected = !selectedValue.isSelected

        viewModelScope.launch {
            // Persist the changed values and reload the differentiators
            val result = async {
                // The toggled value and its cleared siblings are saved before the search runs, so
                // the search sees the new state.
                differentiatorRepository.saveSelection(listOf(selectedValue) + differentiatorToUpdate)
                differentiatorRepository.search()
            }

            val d = result.await()
                .filter { differentiator -> differentiator.values.any { it.isSelected } }
            val selectedDifferentiatorValues = d.flatMap { it.values }.filter { it.isSelected }
            val productIds = productIdsFor(selectedDifferentiatorValues)
            // An empty id list keeps the full product list. That covers both no selected values
            // and selected id sets with no id in common.
            val newList = if (productIds.isEmpty()) {
                products.value.orEmpty()
            } else {
                products.value?.filter {
                    productIds.contains(it.productId)
                }.orEmpty()
            }

            // The first field is the tapped value's new state, telling observers whether this was
            // a select or a deselect.
            _selection.value = Event(
                DifferentiatorSelection(
                    selectedValue.isSelected,
                    selectedDifferentiatorValues,
                    newList
                )
            )
        }
    }

    fun selectDifferentiator(differentiator: Differentiator) {
        _selectedDifferentiator.value = Event(differentiator)
    }

    fun selectionFrom(s: String) = parseSelection(s)

    fun setProducts(list: List<Product>) {
        _products.value = list
    }

    fun setDifferentiatorIds(differentiatorIds: List<String>) {
        _differentiatorIds.value = differentiatorIds
    }

    fun setDifferentiatorList(list: List<Differentiator>) {
        _differentiatorList.value = list
    }

    fun selectionString(list: List<String>) = formatSelection(list)

    /**
     * Intersects the id sets of the given values, skipping values whose ids are null or empty. For
     * example, {1,2,3}, then null, then {2,3,4} gives [2,3]. A leading value with no ids leaves
     * the accumulator null, so the next non-empty set seeds it. If no value has ids, the result is
     * an empty list.
     */
    fun productIdsFor(selectedDifferentiatorValues: List<DifferentiatorValue>): List<Int> {
        return selectedDifferentiatorValues.fold(null as Set<Int>?) { productIds, value ->
            if (productIds == null) {
                value.productIds?.takeIf { it.isNotEmpty() }?.toSet()
            } else {
                // Values without product IDs leave the set unchanged
                if (!value.productIds.isNullOrEmpty()) {
                    productIds.intersect(value.productIds!!)
                } else {
                    productIds
                }
            }
        }.orEmpty().toList()
    }

    fun clearSelection() {
        Logger.debug("clear differentiator selection")
        // Every value of every loaded differentiator is deselected in place. If nothing is loaded,
        // nothing is saved and no cleared event is sent.
        val updatedValues = differentiators.value?.flatMap { it.values }
        updatedValues?.forEach {
            it.isSelected = false
        }
        updatedValues?.let {
            viewModelScope.launch {
                differentiatorRepository.saveSelection(updatedValues)
                // TODO Is it really necessary to work on the lists again? Shouldn't it suffice to
                // clear the list of differentiator values that were changed to *not* selected??
                _cleared.value = Event(Unit)
            }
        }
    }

    /**
     * Builds an HTML snippet. With a selection, it shows the name and the first selected label in
     * bold. Otherwise it shows a prompt with at most three labels ordered by position, then name.
     * For example, labels A, B, C and D give "A, B, C, ...".
     */
    fun summaryFor(differentiator: Differentiator): String =
        if (differentiator.values.any { it.isSelected }) {
            val label = differentiator.values.first { it.isSelected }.label
            "${differentiator.name}<br/><b>$label</b>"
        } else {
            val items = differentiator.values.sortedWith(
                compareBy(DifferentiatorValue::position, DifferentiatorValue::name)
            ).map {
                it.label
            }.joinToString(limit = 3, truncated = "...")
            "${differentiator.name} auswählen<br/>z.B. $items"
        }
}
