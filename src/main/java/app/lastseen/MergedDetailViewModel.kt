/*
 * Merges several list and item view models into one that a screen can observe as a whole. busy
 * combines each model's busy LiveData, and snackbarMessage funnels their snackbar messages into
 * one mediator that only emits a generic error when a source holds a known error id. refresh
 * forwards the query to each wrapped model. triggerReload and triggerRefresh only post one-shot
 * events for observers.
 */
package app.lastseen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.account.ui.BaseObservableViewModel
import app.account.ui.ItemViewModel
import app.account.ui.RefreshableListViewModel
import app.data.Event
import de.mellatec.android.R
import app.ui.dialog.combineLiveData

class MergedDetailViewModel(vararg viewModels: ViewModel) :
    BaseObservableViewModel() {
    private val viewModels = viewModels
    private val mutableRefresh = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> = mutableRefresh

    private val mutableReload = MutableLiveData<Event<Unit>>()

    val reload: LiveData<Event<Unit>> = mutableReload

    /**
     * Any wrapped model that is not a RefreshableListViewModel is cast to ItemViewModel, so
     * passing another type throws ClassCastException while this object is built.
     */
    private val loading = this.viewModels.map {
        when (it) {
            is RefreshableListViewModel<*> -> it.busy
            else -> (it as ItemViewModel<*>).busy
        }
    }.combineLiveData()

    /**
     * errorIds is declared below but only read in checkErrors, which runs when a source emits; the
     * mediator has no active observer during construction, so no source fires before errorIds
     * exists.
     */
    private val errors = this.viewModels.map {
        when (it) {
            is RefreshableListViewModel<*> -> it.snackbarMessage
            else -> (it as ItemViewModel<*>).snackbarMessage
        }
    }.mergeSources().distinctUntilChanged()

    /**
     * Values that count as errors: the errorRes of each list and item view model.
     */
    private val errorIds = this.viewModels.map {
        when (it) {
            is RefreshableListViewModel<*> -> it.errorRes
            else -> (it as ItemViewModel<*>).errorRes
        }
    }

    private fun List<LiveData<Event<Int>>>.mergeSources():
            MediatorLiveData<Event<Int>> {
        val mediator = MediatorLiveData<Event<Int>>()
        for (source in this) {
            mediator.addSource(source) {
                // Here this is the list of sources, so a change in any one source rechecks the
                // current value of all of them.
                checkErrors(this, mediator, it)
            }
        }
        return mediator
    }

    // Emits the generic error as soon as any source holds one of the known error ids.
    private fun checkErrors(
        sources: List<LiveData<Event<Int>>>,
        mediator: MediatorLiveData<Event<Int>>,
        event: Event<Int>
    ) {
        if (sources.isEmpty()) return
        for (source in sources) {
            // Example: if one source holds Event(R.string.load_top_categories_error) and that id
            // is some model's errorRes, the mediator emits Event(R.string.load_generic_error);
            // messages not in errorIds are never forwarded.
            if (errorIds.contains(source.value?.peekContent())) {
                mediator.value = Event(R.string.load_generic_error)
                break
            }
        }
    }

    override val busy: LiveData<Boolean> get() {
        return loading
    }

    override val snackbarMessage: LiveData<Event<Int>> get() {
        return errors
    }

    override fun refresh(query: String?) {
        // The query is passed unchanged to every wrapped model.
        for (viewModel in viewModels) {
            when (viewModel) {
                is RefreshableListViewModel<*> -> viewModel.refresh(query)
                is ItemViewModel<*> -> viewModel.refresh(query)
            }
        }
    }

    fun triggerReload() {
        // A new Event is set each call, so observers receive every trigger even when the payload
        // is always Unit.
        mutableReload.value = Event(Unit)
    }

    fun triggerRefresh() {
        mutableRefresh.value = Event(Unit)
    }
}
