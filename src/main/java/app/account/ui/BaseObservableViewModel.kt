package app.account.ui

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.Event

/**
 * Data-binding Observable plus shared busy and index state for list screens.
 */
abstract class BaseObservableViewModel : ViewModel(), Observable {

    private val mutableBusy = MutableLiveData<Boolean>()

    open val busy: LiveData<Boolean>
        get() = mutableBusy

    private val mutableIndex = MutableLiveData<Event<Int>>()

    open val index: LiveData<Event<Int>>
        get() = mutableIndex
    open val currentIndex: Int = 0

    private val propertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.add(callback)
    }

    open fun refresh(@Suppress("UNUSED_PARAMETER") additionalLoadTrigger: String? = null) {}

    fun setBusy(busy: Boolean) {
        // postValue lets coroutines on background threads toggle busy.
        mutableBusy.postValue(busy)
    }

    fun postIndex(index: Int) {
        // Event wrapping makes each index post a one-shot signal, even when the same index
        // repeats.
        mutableIndex.postValue(Event(index))
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.remove(callback)
    }
}
