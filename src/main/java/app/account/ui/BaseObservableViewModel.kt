package app.account.ui

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.Event

/**
 * Data-binding Observable plus shared busy and snackbar message state for list screens.
 */
abstract class BaseObservableViewModel : ViewModel(), Observable {

    private val mutableBusy = MutableLiveData<Boolean>()

    open val busy: LiveData<Boolean>
        get() = mutableBusy

    private val mutableSnackbarMessage = MutableLiveData<Event<Int>>()

    open val snackbarMessage: LiveData<Event<Int>>
        get() = mutableSnackbarMessage
    open val errorRes: Int = 0

    private val propertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.add(callback)
    }

    open fun refresh(@Suppress("UNUSED_PARAMETER") additionalLoadTrigger: String? = null) {}

    fun setBusy(busy: Boolean) {
        // postValue lets coroutines on background threads toggle busy.
        mutableBusy.postValue(busy)
    }

    fun postSnackbarMessage(message: Int) {
        // Event wrapping makes each message post a one-shot signal, even when the same message
        // repeats.
        mutableSnackbarMessage.postValue(Event(message))
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeRegistry.remove(callback)
    }
}
