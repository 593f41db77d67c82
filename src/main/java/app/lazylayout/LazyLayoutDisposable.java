/*
 * Effect result for one slot: on dispose it calls g on whatever the slot's e returns, skipping
 * null, then passes null to the slot's k.
 */
package app.lazylayout;

import androidx.compose.foundation.lazy.layout.h_2;
import androidx.compose.foundation.lazy.layout.s_2;
import androidx.compose.runtime.DisposableEffectResult;

public final class LazyLayoutDisposable implements DisposableEffectResult {

    final h_2 slot;

    public LazyLayoutDisposable(h_2 lazyLayoutSlot) {
        this.slot = lazyLayoutSlot;
    }

    @Override
    public void dispose() {
        s_2 handle = this.slot.e();
        if (handle != null) {
            handle.g();
        }
        this.slot.k(null);
    }
}
