/*
 * Combines boolean LiveData sources into one logical OR, fed by a single observer registered on
 * every source.
 */
package app.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun List<LiveData<Boolean>>.combineLiveData(): LiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()
    val observer = Observer<Boolean> { value ->
        updateCombinedLiveData(result, this, value)
    }

    this.forEach { sourceLiveData ->
        result.addSource(sourceLiveData, observer)
    }

    return result
}

// Emits true as soon as any source currently holds true
private fun updateCombinedLiveData(
    result: MediatorLiveData<Boolean>,
    sources: List<LiveData<Boolean>>,
    value: Boolean
) {
    // The passed value is unused; each source's current value is re-read, so a null value counts
    // as false.
    val anyIsTrue = sources.any { source ->
        source.value == true
    }
    result.postValue(anyIsTrue)
}
