package callback;

import android.view.View;

/**
 * Data binding's generated click listener (generated.callback.OnClickListener): hands a click to
 * its binding together with the source id the binding gave it.
 */
public final class OnClickListener implements View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final Listener mListener;
    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
