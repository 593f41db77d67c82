/*
 * Binds a layout holding a swipe-to-refresh container, an included toolbar, an empty-message
 * container and a list to a TopProductsViewModel. Setters and observed changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views that the set bits reach. The view model's busy LiveData drives
 * the refresh spinner. The refresh listener is a RefreshHandler built around this binding, and its
 * callback, _internalCallbackOnRefresh, asks the view model to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.account.ui.RefreshableListViewModel;
import callback.RefreshHandler;
import app.domain.shop.TopProductsViewModel;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class BaseProductsBinding extends FragmentTopBaseProductsBinding implements RefreshHandler.Listener {

    /**
     * Slot 0, the root, includes the toolbar layout, whose binding lands at index 2 of the
     * five-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is the busy LiveData, 0x2 the toolbar binding, 0x4 the view model and 0x8 a full
     * rebind. Starting at -1 keeps every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback6;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions: the empty-message container at index 3 and the
        // list at index 4. Index 1 is the refresh layout.
        sViewsWithIds.put(R.id.emptyMessageContainer, 3);
        sViewsWithIds.put(R.id.top_baseproducts, 4);
    }

    public BaseProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private BaseProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 of onFieldChange. The
        // casts fix each array index to its view.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[3]
                , (de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout) bindings[1]
                , (ToolbarBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback6 = new RefreshHandler(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listener and sets the
        // subtitle.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts as pending here, because executeBindings drives the
        // toolbar's bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone falls inside every mask executeBindings tests
            // (0xd and 0x8), so it forces a full rebind.
            mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 2:
                return onViewModelChanged((TopProductsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData loading, int fieldId) {
        // Only a whole-object change (BR._all) marks the spinner dirty; any other field id is
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(TopProductsViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means changes that arrive during binding set fresh
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData loading = null;
        boolean viewModelLoadingGetValue = false;
        TopProductsViewModel viewModel = mViewModel;

        // 0xd = 0x8 | 0x4 | 0x1, so busy is re-read on a full rebind, a new view model or a busy
        // change. Example: setViewModel sets 0x4, 0x4 & 0xd is nonzero, so busy is fetched and
        // re-observed.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                loading = viewModel.getBusy();
            }
            // Moves slot 0 observation to the current busy LiveData, or drops it when the view
            // model is null.
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value unboxes to false, which stops the spinner.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(
                    loading != null ? (java.lang.Boolean) loading.getValue() : null);
        }
        // The listener and the subtitle never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback6);
            String title = getRoot().getResources().getString(R.string.top_baseproducts_title);
            this.toolbarLayout.setSubtitle(title);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGetValue);
        }
        // Runs the toolbar's own pending bindings, including the subtitle just set.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // mViewModel is a TopProductsViewModel used here as a RefreshableListViewModel. With no
        // view model bound, the gesture does nothing.
        RefreshableListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh(null);
        }
    }

    @Override
    public void setViewModel(TopProductsViewModel ViewModel) {
        // Slot 2 moves observation to the new view model, so its changes reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 54 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner to observe its own LiveData.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves state unchanged and returns false.
        if (54 == variableId) {
            setViewModel((TopProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
