/*
 * Binds a home screen, made of nine included section layouts inside a swipe-to-refresh container,
 * to a MergedDetailViewModel. Its own views carry two bindings: the refresh gesture calls the view
 * model's refresh, and the view model's busy LiveData drives the refresh spinner. Invalidation,
 * pending checks, lifecycle owner and every binding pass are passed on to nine contained bindings.
 * Each observed object sets one bit of mDirtyFlags through onFieldChange, and executeBindings
 * reads and clears the bits under the object's lock before deciding what to update.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;

/**
 * Receives swipe-to-refresh events through _internalCallbackOnRefresh, tagged with the source id
 * the RefreshHandler was built with.
 */
public class HomeBinding extends FragmentHomeBinding implements callback.RefreshHandler.Listener {
    /**
     * Twelve slots: 0 is the refresh root, 1 the content layout, 2 to 10 the included bindings and
     * 11 the scroll view found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All nine layouts are included inside slot 1. Each is paired by position with its target
        // slot and layout, so the three arrays must keep the same order and length.
        sIncludes.setIncludes(1, new String[] {"home_header", "home_carousel", "home_last_seen_products", "home_notepad", "home_top_baseproducts", "home_top_categories", "home_deals", "home_sortiment", "tools_footer"}, new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10}, new int[] {de.mellatec.android.R.layout.home_header, de.mellatec.android.R.layout.home_carousel, de.mellatec.android.R.layout.home_last_seen_products, de.mellatec.android.R.layout.home_notepad, de.mellatec.android.R.layout.home_top_baseproducts, de.mellatec.android.R.layout.home_top_categories, de.mellatec.android.R.layout.home_deals, de.mellatec.android.R.layout.home_sortiment, de.mellatec.android.R.layout.tools_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.home_scrollview, 11);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the twelve-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable local fields, ids 0 to 10 in onFieldChange. The casts
        // take slots out of order, so each type must match the layout included at that slot.
        super(bindingComponent, root, 11
            , (RecyclerListBinding) bindings[3]
            , (SpacerLayoutBinding) bindings[2]
            , (HomeDealsBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (RecyclerTextBinding) bindings[9]
            , (ListScreenBinding) bindings[6]
            , (ButtonRecyclerBinding) bindings[5]
            , (de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout) bindings[0]
            , (TopCategoriesBinding) bindings[7]
            , (ContentListBinding) bindings[4]
            , (ToolsFooterBinding) bindings[10]
            );
        // Each included binding is registered as a child of this one; the nine calls match the
        // nine includes.
        setContainedBinding(this.separatorView);
        setContainedBinding(this.alertThresholdLayout);
        setContainedBinding(this.percentageButton);
        setContainedBinding(this.refreshButton);
        setContainedBinding(this.titleView);
        // Slot 1 is the parent view of all nine included sections.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.listContainer);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.lastSeenContainer);
        setContainedBinding(this.lastSeenSwitch);
        setContainedBinding(this.bannerView);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.RefreshHandler(this, 1);
        // Called after mCallback1 exists, because the first pass carries the 0x800 bit and
        // installs it as the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces pending bits with 0x800 alone. Both masks in
                // executeBindings include that bit, so busy is read again and the listener is set
                // again.
                mDirtyFlags = 0x800L;
        }
        // Child bindings keep their own flags, so each one is invalidated separately.
        this.alertThresholdLayout.invalidateAll();
        this.separatorView.invalidateAll();
        this.titleView.invalidateAll();
        this.listContainer.invalidateAll();
        this.lastSeenSwitch.invalidateAll();
        this.bannerView.invalidateAll();
        this.percentageButton.invalidateAll();
        this.lastSeenContainer.invalidateAll();
        this.refreshButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first sign of pending work: this binding's bits first, then each child in
        // a fixed order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alertThresholdLayout.hasPendingBindings()) {
            return true;
        }
        if (separatorView.hasPendingBindings()) {
            return true;
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (listContainer.hasPendingBindings()) {
            return true;
        }
        if (lastSeenSwitch.hasPendingBindings()) {
            return true;
        }
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        if (percentageButton.hasPendingBindings()) {
            return true;
        }
        if (lastSeenContainer.hasPendingBindings()) {
            return true;
        }
        if (refreshButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, matching notifyPropertyChanged(17) in setViewModel;
        // other ids return false and change nothing.
        if (17 == variableId) {
            setViewModel((app.lastseen.MergedDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.lastseen.MergedDetailViewModel ViewModel) {
        // Observed as local field 7, so later whole-object changes reach onChangeViewModel and set
        // 0x80.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in mask 0x884, so a new view model makes the next pass fetch its busy
            // LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner, so their LiveData observations follow this screen's
        // lifecycle.
        alertThresholdLayout.setLifecycleOwner(lifecycleOwner);
        separatorView.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
        listContainer.setLifecycleOwner(lifecycleOwner);
        lastSeenSwitch.setLifecycleOwner(lifecycleOwner);
        bannerView.setLifecycleOwner(lifecycleOwner);
        percentageButton.setLifecycleOwner(lifecycleOwner);
        lastSeenContainer.setLifecycleOwner(lifecycleOwner);
        refreshButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId, e.g. field 8 sets 0x100 and field 10 sets
        // 0x400. Field 2 is the busy LiveData registered in executeBindings, and field 7 is the
        // view model.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((SpacerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCategoriesState((ButtonRecyclerBinding) object, fieldId);
            case 2 :
                return onChangeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFooterState((ToolsFooterBinding) object, fieldId);
            case 4 :
                return onChangeBaseProductsState((ListScreenBinding) object, fieldId);
            case 5 :
                return onChangeCarouselState((HomeDealsBinding) object, fieldId);
            case 6 :
                return onChangeSortimentState((RecyclerTextBinding) object, fieldId);
            case 7 :
                return onChangeViewModel((app.lastseen.MergedDetailViewModel) object, fieldId);
            case 8 :
                return onChangeDealsState((ContentListBinding) object, fieldId);
            case 9 :
                return onChangeNotepadState((RecyclerListBinding) object, fieldId);
            case 10 :
                return onChangeLastSeenState((TopCategoriesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderState(SpacerLayoutBinding HeaderState, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit and returns true; other field
        // ids return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoriesState(ButtonRecyclerBinding CategoriesState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterState(ToolsFooterBinding FooterState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealsState(ContentListBinding DealsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarouselState(HomeDealsBinding CarouselState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotepadState(RecyclerListBinding NotepadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortimentState(RecyclerTextBinding SortimentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseProductsState(ListScreenBinding BaseProductsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastSeenState(TopCategoriesBinding LastSeenState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.lastseen.MergedDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // sourceId is not checked because only one RefreshHandler (id 1) exists. With no view
        // model bound, the gesture calls nothing.
        app.lastseen.MergedDetailViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // In this binding the spinner is turned off only through the busy LiveData, not here.
            viewModel.refresh(null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a change that arrives mid-pass as a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue = false;
        app.lastseen.MergedDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBusy = null;

        // 0x884 = 0x800 | 0x80 | 0x4: full invalidation, a new view model or a busy change. Only
        // these lead to reading busy.
        if ((dirtyFlags & 0x884L) != 0) {


            if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.getBusy();
            }
            // Re-registering moves the observer to the current view model's busy LiveData, or
            // clears it with null.
            updateLiveDataRegistration(2, viewModelBusy);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.busy.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusy != null ? viewModelBusy.getValue() : null);
        }
        // Only invalidateAll sets 0x800, so the listener is set on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x884L) != 0) {

            // Example: busy becomes true, field 2 sets 0x4, 0x4 & 0x884 is nonzero, and the
            // spinner shows. A null view model, LiveData or value unboxes to false and hides it.
            this.refreshLayout.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue);
        }
        // Child passes run after the root's own updates. A child's bit selects no root work above,
        // but it still brings a pass that reaches these calls.
        executeBindingsOn(alertThresholdLayout);
        executeBindingsOn(separatorView);
        executeBindingsOn(titleView);
        executeBindingsOn(listContainer);
        executeBindingsOn(lastSeenSwitch);
        executeBindingsOn(bannerView);
        executeBindingsOn(percentageButton);
        executeBindingsOn(lastSeenContainer);
        executeBindingsOn(refreshButton);
    }
}
