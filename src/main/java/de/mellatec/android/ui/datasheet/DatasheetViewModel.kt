package de.mellatec.android.ui.datasheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.ui.BaseViewModel2 as BaseViewModel
import javax.inject.Inject
import app.data.Event

/**
 * Holds datasheet state. In list mode, formatPropertyValues joins at most 8 distinct non-null
 * values, so ten values show eight followed by ", ...".
 */
@HiltViewModel
class DatasheetViewModel @Inject constructor() : BaseViewModel() {

    // Requests to refresh the datasheet parameters
    private val refreshRequest: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Read-only view, so observers cannot post refresh requests themselves.
     */
    val refreshRequests: LiveData<Event<Unit>> = refreshRequest

    // Contains the current properties
    private val properties: MutableLiveData<List<Property>> = MutableLiveData()
    val propertiesLiveData: LiveData<List<Property>> = properties

    // Contains the requested tooltip
    private val tooltip: MutableLiveData<Event<String>> = MutableLiveData()
    val tooltipLiveData: LiveData<Event<String>> = tooltip

    /**
     * Requests that the data sheet parameters are reloaded.
     */
    fun requestRefresh() {
        // Setting LiveData.value must happen on the main thread; each call wraps a new Event.
        refreshRequest.value = Event(Unit)
    }

    /**
     * Formats the property values when in paramsList or paramsFulllist display state.
     */
    fun formatPropertyValues(prop: Property, paramsList: Boolean) =
        prop.values
            .mapNotNull { it.value }
            .distinct()
            .joinToString(
                separator = if (paramsList) ", " else "\n",
                limit = if (paramsList) 8 else -1,
                truncated = "..."
            )

    /**
     * Sets the current properties.
     */
    fun setProperties(properties: List<Property>) {
        this.properties.value = properties
    }

    /**
     * Requests showing a tooltip text.
     */
    fun showTooltip(tooltip: String) {
        // Same main-thread rule; each tooltip arrives as a new Event.
        this.tooltip.value = Event(tooltip)
    }
}
