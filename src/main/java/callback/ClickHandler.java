package callback;

import android.view.View;

/**
 * Data binding's generated click listener (generated.callback.OnClickListener): hands a click to
 * its binding together with the source id the binding gave it. The bindings implement it under
 * two names, ClickCallback and Listener.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final Listener listener;
    private final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        this.callback = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback._internalCallbackOnClick(sourceId, view);
        } else {
            listener.onClick(sourceId, view);
        }
    }
}
