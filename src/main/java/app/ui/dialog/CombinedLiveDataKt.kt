package app.ui.dialog

import androidx.lifecycle.e0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.k0_2

fun List<e0_2<Boolean>>.combineLiveData(): e0_2<Boolean> {
    val result = h0_2<Boolean>()
    // One observer serves every source. Each emission rechecks all current values, so the emitted
    // value itself is ignored.
    val observer = k0_2<Boolean> { value ->
        updateCombinedLiveData(result, this, value)
    }

    // With an empty list no source is added and result never receives a value.
    this.forEach { sourceLiveData ->
        result.q(sourceLiveData, observer)
    }

    return result
}

// Emits true as soon as any source currently holds true
private fun updateCombinedLiveData(
    result: h0_2<Boolean>,
    sources: List<e0_2<Boolean>>,
    value: Boolean
) {
    val anyIsTrue = sources.any { source ->
        source.e() == true
    }
    result.p(anyIsTrue)
}
