/*
 * Holds the state of a screen where the user picks one value per differentiator to narrow a
 * product list. Setting ids makes `differentiators` follow the repository, and the derived
 * LiveData for selected values, presence and completeness recompute from that stream.
 * `selectValue` changes selection flags in memory, saves them, re-reads the differentiators and
 * filters the list given to `setDifferentiatorList` down to products compatible with every
 * selected value. The result is posted as a one-shot `Event`. `clearSelection` deselects
 * everything, saves it and then signals completion.
 */
package differentiator.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.account.ui.BaseObservableViewModel
import app.data.Event
import app.repository.DifferentiatorRepository
import app.search3.SearchFilterParser
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.Product
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class DifferentiatorSelectViewModel @Inject constructor(
  private val differentiatorRepository: DifferentiatorRepository
) : BaseObservableViewModel() {

  private val differentiatorIds = MutableLiveData<List<Long>>()
  /**
   * Each new id list replaces the observed repository source, so only the latest ids drive every
   * derived value below.
   */
  val differentiators = differentiatorIds.switchMap { differentiatorRepository.observeByIds(it) }
  private val selectAction = MutableLiveData<Event<Differentiator>>()
  val selectActionLive: LiveData<Event<Differentiator>> = selectAction

  private val productsInput = MutableLiveData<List<Product>>()
  val productsLive: LiveData<List<Product>> = productsInput

  private val differentiatorListInput = MutableLiveData<List<Product>>()
  val differentiatorListLive: LiveData<List<Product>> = differentiatorListInput

  private val resetResult = MutableLiveData<Event<SelectionResult>>()
  val resetResultLive: LiveData<Event<SelectionResult>> = resetResult

  private val hasDifferentiators = differentiators.map { !it.isNullOrEmpty() }
  /**
   * Keeps only the differentiators that have at least one selected value; null stays null until
   * the repository emits.
   */
  private val differentiatorsWithSelection = differentiators.map { it?.filter { d -> d.values.any { v -> v.isSelected } } }
  val selectedValues = differentiatorsWithSelection.map { list ->
    list?.flatMap { it.values }?.filter { v -> v.isSelected }
  }
  val hasSelectedValues = differentiatorsWithSelection.map { !it.isNullOrEmpty() }
  /**
   * True only when every observed differentiator has a selection; for example, two of three
   * selected gives false.
   */
  val isSelectionComplete = differentiatorsWithSelection.map {
    !it.isNullOrEmpty() && differentiators.value?.let { list -> it.size == list.size } == true
  }

  private val productsOutput = MutableLiveData<List<Product>>()
  val productsOutputLive: LiveData<List<Product>> = productsOutput

  private val clearResult = MutableLiveData<Event<Unit>>()
  val clearResultLive: LiveData<Event<Unit>> = clearResult

  fun selectValue(differentiator: Differentiator, selectedValue: DifferentiatorValue) {
    Logger.log("differentiator ${differentiator.name} value ${selectedValue.name} was selected")
    // Values are compared by equality, so every value equal to `selectedValue` is excluded from
    // the reset.
    val otherValues = differentiator.values.filter { it != selectedValue }
    otherValues.forEach { it.isSelected = false }
    // Toggling after clearing the siblings keeps at most one selected value per differentiator,
    // and tapping the selected value again leaves none selected.
    selectedValue.isSelected = !selectedValue.isSelected
    viewModelScope.launch {
      val allDifferentiators = async {
        // The toggled value and its cleared siblings are saved together before re-reading, so
        // `fetchLatest` should see the new flags.
        differentiatorRepository.saveDifferentiatorValues(listOf(selectedValue) + otherValues)
        differentiatorRepository.fetchLatest()
      }
      val selectedDiffs = allDifferentiators.await().filter { diff -> diff.values.any { it.isSelected } }
      val selectedValues = selectedDiffs.flatMap { it.values }.filter { it.isSelected }
      val compatibleValueIds = getCompatibleValues(selectedValues)
      // An empty id list leaves the whole differentiator product list, whether no value had
      // product ids or the intersection was empty.
      val products = if (compatibleValueIds.isEmpty()) {
        differentiatorListLive.value ?: emptyList()
      } else {
        // The intersection holds product ids, so products are matched on `it.id`; a null list
        // yields an empty result.
        differentiatorListLive.value?.filter { compatibleValueIds.contains(it.id) } ?: emptyList()
      }
      // The first field reports whether the tapped value ended up selected.
      resetResult.value = Event(SelectionResult(selectedValue.isSelected, selectedValues, products))
    }
  }

  fun requestSelection(differentiator: Differentiator) {
    selectAction.value = Event(differentiator)
  }

  fun setDifferentiatorList(list: List<Product>?) {
    differentiatorListInput.value = list
  }

  fun setDifferentiatorIds(differentiatorIds: List<Long>) {
    this.differentiatorIds.value = differentiatorIds
  }

  fun setProducts(list: List<Product>?) {
    productsInput.value = list
  }

  fun parseFilters(filterString: String?): Map<String, String> {
    return SearchFilterParser.parseFilters(filterString)
  }

  fun formatValues(list: List<DifferentiatorValue>?): String {
    return FilterUtils.format(list)
  }

  // Intersects the product ids of the selected values; values without ids are skipped.
  fun getCompatibleValues(selectedDifferentiatorValues: List<DifferentiatorValue>): List<Long> {
    var ids: Set<Long>? = null
    for (value in selectedDifferentiatorValues) {
      // The first value with ids seeds the set, so an empty intersection is kept: [1,2], [3],
      // [2,4] gives {}.
      if (ids == null) {
        // A first value with null or empty ids leaves `ids` null, so the next value seeds the set
        // instead.
        ids = value.productIds?.takeIf { it.isNotEmpty() }?.toSet()
        continue
      }
      if (!value.productIds.isNullOrEmpty()) {
        ids = ids.intersect(value.productIds!!)
      }
    }
    return ids.orEmpty().toList()
  }

  fun clearSelection() {
    Logger.log("clear differentiator selection")
    // Does nothing while `differentiators` has no value yet.
    differentiators.value
      ?.flatMap { it.values }
      ?.also { values -> values.forEach { it.isSelected = false } }
      ?.also {
        viewModelScope.launch {
          differentiatorRepository.saveDifferentiatorValues(it)
          // Posted only after the save finishes, so observers react to stored state.
          clearResult.value = Event(Unit)
        }
      }
  }

  fun describeDifferentiator(differentiator: Differentiator): String {
    // Produces an HTML fragment: the name with the first selected value in bold.
    return if (differentiator.values.any { it.isSelected }) {
      differentiator.name + "<br/><b>" + differentiator.values.first { it.isSelected }.name + "</b>"
    } else {
      // Otherwise it shows up to three example names, ordered by `numericSortKey` and then
      // `sortKey`. Five values give "a, b, c, ...".
      val values = differentiator.values.sortedWith(
        compareBy({ it.numericSortKey }, { it.sortKey })
      ).map { it.name }
      differentiator.name + " auswählen<br/>z." + "B. " + values.joinToString(limit = 3, truncated = "...")
    }
  }
}
