/*
 * Holds the datasheet screen's UI state as LiveData. Callers push the property list, tooltip text
 * and close requests into private mutable sources, and observers read them through the public
 * read-only views.
 */
package app.datasheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.BaseObservableViewModel
import app.data.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Property
import javax.inject.Inject

@HiltViewModel
class DatasheetViewModel @Inject constructor(
) : BaseObservableViewModel() {

    /**
     * Every source here is updated with postValue, so setters may be called from any thread.
     * Observers receive the value on the main thread, and if several posts happen before dispatch,
     * only the last one is delivered.
     */
    private val closeEventSource = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = closeEventSource
    private val propertySource = MutableLiveData<List<Property>>()
    val properties: LiveData<List<Property>> = propertySource
    private val tooltipSource = MutableLiveData<Event<String?>>()
    val tooltip: LiveData<Event<String?>> = tooltipSource

    fun requestClose() {
        closeEventSource.postValue(Event(Unit))
    }

    /**
     * Delegates to PropertyFormatter so that data-binding layouts holding this view model can
     * format values.
     */
    fun formatPropertyValues(property: Property, compact: Boolean): String =
        PropertyFormatter.formatValues(property, compact)

    fun setProperties(properties: List<Property>) = propertySource.postValue(properties)

    fun setTooltip(tooltip: String) = tooltipSource.postValue(Event(tooltip))

    /** Messages (string resource ids) that the fragment shows as a snackbar; nothing posts one yet. */
    val snackbar: LiveData<Event<Int?>> = MutableLiveData()
}
