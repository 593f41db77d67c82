package de.mellatec.android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The base of this version's view models (missing from the first commit, written from its
 * subclasses): they set their LiveData on the main thread through [p].
 */
abstract class BaseViewModel2 : ViewModel() {

    protected fun <T> MutableLiveData<T>.p(value: T) {
        this.value = value
    }
}
