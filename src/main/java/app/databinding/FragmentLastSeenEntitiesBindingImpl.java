/*
 * Binds a last-seen list screen to LastSeenViewModel. A swipe-to-refresh layout mirrors the view
 * model's refreshing LiveData, a pull calls refresh on the view model, and the included toolbar
 * gets a fixed subtitle. Changes to the refreshing LiveData, the toolbar binding or the view model
 * set bits in mDirtyFlags through onFieldChange. executeBindings snapshots and clears those bits
 * and updates only what they cover. Lifecycle owner, invalidation and pending checks are forwarded
 * to the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.ui.BaseObservableViewModel;
import app.account.ui.RefreshableListViewModel;
import callback.RefreshHandler;
import lastseen.LastSeenViewModel;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;

public class FragmentLastSeenEntitiesBindingImpl extends FragmentLastSeenEntitiesBinding implements RefreshHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    /**
     * Bits are 1 for the refreshing LiveData, 2 for the toolbar, 4 for the view model and 8 for a
     * full invalidate.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // There are five slots: 0 is the root, 1 the refresh layout, 2 the included toolbar, 3 the
        // id-only empty-message container and 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyMessageContainer, 3);
        sViewsWithIds.put(R.id.lastseen_entities, 4);
    }

    public FragmentLastSeenEntitiesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LastSeenViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through mCallback1 when the user pulls to refresh; refresh is called with null.
     * Without a view model, the pull calls nothing.
     */
    public final void _internalCallbackOnRefresh(int _internalCallbackViewId) {
        BaseObservableViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.refresh(null);
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefreshableListViewModel viewModel = this.mViewModel;
        // 13 is 1|4|8, so the refreshing state is re-read on a LiveData emission, a new view model
        // or a full invalidate, but not on a toolbar-only change (bit 2). For example, the
        // LiveData emits true, bit 1 is set, 13 & 1 is nonzero, and setRefreshing(true) runs. A
        // null value unboxes to false.
        long refreshingFlags = 13 & dirtyFlags;
        boolean refreshing = false;
        if (refreshingFlags != 0) {
            LiveData viewModelRefreshing = viewModel != null ? viewModel.getRefreshing() : null;
            updateLiveDataRegistration(0, viewModelRefreshing);
            refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
        }
        // flag 8 is only set by invalidateAll, so the static bindings run once per full rebind
        if ((dirtyFlags & 8) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback1);
            this.toolbarLayout.setSubtitle(getRoot().getResources().getString(R.string.last_seen_products_title));
        }
        if (refreshingFlags != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // The toolbar is rebound on every pass, after its subtitle is set here, so its own pending
        // changes apply too.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    /**
     * The 3 is the number of observable slots dispatched in onFieldChange. invalidateAll replaces
     * the -1 flags with 8, and mCallback1 is created before it so the first bind can attach the
     * listener.
     */
    private FragmentLastSeenEntitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout) bindings[3], (RecyclerView) bindings[4],
                (ScrollChildSwipeRefreshLayout) bindings[1], (ToolbarBinding) bindings[2]);
        mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        this.mCallback1 = new RefreshHandler(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 8, but the refreshing mask includes 8, so one pass also reads the refreshing
     * state.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the toolbar has some, since the toolbar keeps its own
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the refreshing LiveData, slot 1 the toolbar and slot 2 the view model. Each
     * handler marks its bit only for BR._all.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRefreshing((LiveData) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModel((LastSeenViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 54 is the only variable accepted; any other id returns false to mark it unhandled.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setViewModel((LastSeenViewModel)variable);
            return true;
        }
        return false;
    }

    /**
     * Slot 2 observes the view model. Bit 4 makes the next pass fetch its refreshing LiveData and
     * register it on slot 0.
     */
    public void setViewModel(LastSeenViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    
    /**
     * Forwards the owner so the toolbar's LiveData observers follow the same lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
