/*
 * Binds the recent-scans screen: a root LinearLayout with an included toolbar, a retry button and
 * a swipe-refresh layout driven by a RecentScansViewModel. setViewModel registers the view model
 * in slot 1, and each rebind rereads its busy LiveData, registers it in slot 0 and shows it as the
 * refresh spinner, so a change to either marks a bit for the next rebind. The toolbar subtitle and
 * both listeners are set only on the first pass. Retry clicks call clearHistory and
 * pull-to-refresh calls refresh(null), each only when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import callback.RefreshHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import app.dalrilio.ui.RecentScansViewModel;
import app.account.ui.BaseObservableViewModel;

public class FragmentRecentScansBinding extends RecentScansFragmentBinding implements ClickHandler.ClickCallback, RefreshHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 the root, 1 the retry button, 2 the refresh layout, 3 the
        // included toolbar, and 4 to 6 views found by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recentScansContainer, 4);
        sViewsWithIds.put(R.id.emptyMessageContainer, 5);
        sViewsWithIds.put(R.id.recentScans, 6);
    }
    /**
     * The toolbar include has no public field, so this binding keeps it privately to set its
     * subtitle and to forward invalidation, lifecycle owner and rebinds.
     */
    @NonNull
    private final ToolbarBinding mboundView3;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback2;

    public FragmentRecentScansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecentScansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order (button, empty-message container, list,
        // container, refresh layout), not slot order. The 2 is the count of observable slots: busy
        // LiveData at 0 and view model at 1.
        super(bindingComponent, root, 2
            , (Button) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ScrollChildSwipeRefreshLayout) bindings[2]
            );
        this.retryButton.setTag(null);
        this.mboundView3 = (ToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell the click and refresh callbacks apart; both come back to this
        // binding.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new RefreshHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial flag, which the first executeBindings needs to attach the
                // listeners and set the subtitle.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the same id that setViewModel notifies; any other id is rejected with false.
        if (54 == variableId) {
            setViewModel((RecentScansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecentScansViewModel ViewModel) {
        // Registering before storing means later notifications from the new view model reach
        // onFieldChange slot 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModel(RecentScansViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Runs when the registered busy LiveData changes and marks 0x1, so the next pass rereads it.
     */
    private boolean onChangeViewModelBusy(LiveData<Boolean> ViewModelBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the busy LiveData registered in executeBindings, and slot 1 is the view model
        // from setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusy((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((RecentScansViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read as BaseObservableViewModel, the type that supplies getBusy.
        BaseObservableViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelBusy = null;
        boolean viewModelBusyGetValue = false;

        // 0x7 covers busy, view model and the initial flag, so a new view model or a new busy
        // value both lead to a fresh read. With no view model the busy LiveData stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
                }
                // Re-registering on every pass moves the observation to the current view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelBusy);

                Boolean viewModelBusyValue = null;
                if (viewModelBusy != null) {
                    // read viewModel.busy.getValue()
                    viewModelBusyValue = viewModelBusy.getValue();
                }
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData leaves the spinner off. For example, dirty 0x2 from setViewModel with
                // busy true gives setRefreshing(true).
                viewModelBusyGetValue = safeUnbox(viewModelBusyValue);
        }
        // Only the initial pass sets these; later passes keep the same listeners and subtitle.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(mCallback1);
            // The subtitle text is read from the root view's resources at bind time.
            this.mboundView3.setSubtitle(getRoot().getResources().getString(R.string.page_recent_scans));
            this.refreshLayout.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshLayout.setRefreshing(viewModelBusyGetValue);
        }
        // The included toolbar is rebound after its subtitle has been set.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RecentScansViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;

        // A click before setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clearHistory();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        RecentScansViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Pull-to-refresh calls refresh with null and, like the click, does nothing without a
            // view model.
            viewModel.refresh(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBusy
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
