package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding's generated refresh listener (generated.callback.OnRefreshListener): hands a
 * swipe-to-refresh to its binding together with the source id the binding gave it.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }

    private final Listener mListener;
    private final int mSourceId;

    public RefreshHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }
}
