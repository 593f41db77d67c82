/*
 * Receives boolean results that page JavaScript sends through a WebView interface method. On the
 * main thread it removes the pending callback stored under the given id and hands it to a0_2.a.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.a0_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackBridge {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap();

    private final AtomicLong nextCallbackId = new AtomicLong(0);

    @JavascriptInterface
    public final void sendBooleanValue(final long j, final boolean z) {
        // WebView runs interface methods on a background thread, so the work is posted to the main
        // looper.
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                CallbackBridge.handleBooleanValue(j, CallbackBridge.this, z);
            }
        });
    }

    // Takes the pending callback registered under this id off the map.
    private static final void handleBooleanValue(long j, CallbackBridge bridge, boolean z) {
        a0_2.a(bridge.pendingCallbacks.remove(Long.valueOf(j)));
    }
}
