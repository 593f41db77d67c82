/*
 * Binds a top-categories screen: a root linear layout holding a swipe-refresh container, an
 * included toolbar binding and a category list. The view model's busy LiveData drives the refresh
 * spinner, a pull to refresh calls the view model's refresh, and the toolbar subtitle is set from
 * a string resource. Setters and change callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock, updates only the
 * views whose bits are set, then runs the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.topcategories.TopCategoriesViewModel;
import callback.RefreshHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class CategoriesBinding extends TopCategoriesFragmentBinding implements RefreshHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots in total; the root, slot 0, includes the toolbar layout, whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{2},
                new int[]{R.layout.toolbar});
        // Views found only by id, mapped to the slots handed to the super constructor: 3 becomes
        // the empty-message container and 4 the category list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyMessageContainer, 3);
        sViewsWithIds.put(R.id.top_categories, 4);
    }

    /**
     * Built once here but attached to the refresh layout only on a full pass (bit 0x8); its
     * callback returns through _internalCallbackOnRefresh with source id 1.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    // views
    private final LinearLayout rootLayout3;
    // Dirty flags: 0x1 busy live data, 0x2 toolbar, 0x4 view model, 0x8 all
    private long dirtyFlags = -1;

    public CategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed up is the count of observed local fields: 0 the busy LiveData, 1 the toolbar, 2
     * the view model, matching the cases of onFieldChange.
     */
    private CategoriesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[3]
                , (de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout) bindings[1]
                , (app.databinding.ToolbarBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootLayout3 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the included toolbar binding to this one; each pass ends with executeBindingsOn
        // for it.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        onRefreshListener = new RefreshHandler(this, 1);
        // dirtyFlags starts at -1; this replaces it with 0x8, so the first pass sets the listener,
        // the subtitle and the spinner.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8: that bit alone satisfies both the 0xd and 0x8 masks in
     * executeBindings, so a full pass follows. The toolbar keeps its own flags and is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any own bit is set or while the included toolbar still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 54, the id setViewModel also notifies, is handled; any other id returns false and
     * changes nothing. A value of another type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((TopCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering the new model as local field 2 replaces any observation of the previous one, so
     * its later whole-object changes reach onChangeCategoriesModel. Bit 0x4 makes the next pass
     * re-read getBusy() and rebind the spinner.
     */
    @Override
    public void setViewModel(@Nullable TopCategoriesViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * The toolbar gets the same owner so any LiveData it binds is observed with this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true tells the base class a rebind is needed; an unknown local field id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeToolbarLayout((app.databinding.ToolbarBinding) object, fieldId);
            case 2:
                return onChangeCategoriesModel((TopCategoriesViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, a change of the whole object, sets the busy bit; any other field id is ignored
     * and returns false.
     */
    private boolean onChangeLoadingLiveData(androidx.lifecycle.LiveData LoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in no mask of executeBindings; the toolbar's views are updated by
     * executeBindingsOn at the end of each pass.
     */
    private boolean onChangeToolbarLayout(app.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategoriesModel(TopCategoriesViewModel CategoriesModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set while this pass runs survive for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String topCategoriesTitle = null;
        boolean busy = false;
        TopCategoriesViewModel viewModel = mViewModel;

        // 0xd is busy LiveData 0x1, view model 0x4 and all 0x8. Example: a new view model sets
        // 0x4, 0x4 & 0xd = 0x4, so getBusy() is read again; a toolbar-only change, 0x2, skips
        // this.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData busyLiveData;
            // read viewModel.getBusy()
            if (viewModel != null) {
                busyLiveData = viewModel.getBusy();
            } else {
                busyLiveData = null;
            }
            // Swaps the LiveData observed at local field 0 for the current one, or drops it when
            // null, so later busy values come back as bit 0x1.
            updateLiveDataRegistration(0, busyLiveData);
            // A null view model, null LiveData or null value all unbox to false, which stops the
            // spinner.
            busy = ViewDataBinding.safeUnbox(busyLiveData != null ? (Boolean) busyLiveData.getValue() : null);
        }
        // Only on a full pass; the listener and subtitle are not set again by other changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
            topCategoriesTitle = getRoot().getResources().getString(R.string.top_categories_title);
            this.toolbarLayout.setSubtitle(topCategoriesTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(busy);
        }
        // Runs the toolbar's pending bindings, including the subtitle set above.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        TopCategoriesViewModel viewModel = mViewModel;
        // mViewModel was copied into a local once, so a concurrent setViewModel cannot swap it
        // between the null check and the call; with no view model the swipe is ignored.
        if (viewModel != null) {
            viewModel.refresh(null);
        }
    }
}
