/*
 * Measures a lazy layout from its measure scope and a long, returning a MeasureResult.
 */
package app.lazylayout;

import androidx.compose.ui.layout.MeasureResult;

public interface LazyLayoutMeasurer {
    MeasureResult measure(LazyLayoutMeasureScope lazyLayoutMeasureScope, long j);
}
