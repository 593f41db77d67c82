/*
 * Shows a SearchFilterViewModel on a filter screen that has an included toolbar, a reset button
 * and a second button. Two LiveData values from the view model are observed. The search filter's
 * name becomes the toolbar subtitle, and the has-selected-value flag enables the reset button and
 * picks its text and icon colour. Setters and change callbacks OR bits into mDirtyFlags, and
 * executeBindings takes and clears them, re-registers the LiveData observers, and updates only the
 * affected views. Clicks from both buttons reach _internalCallbackOnClick and are told apart by
 * source id. The bits are 0x1 filter LiveData, 0x2 toolbar, 0x4 enabled LiveData, 0x8 view model
 * and 0x10 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilter;
import app.domain.search.SearchFilterViewModel;
import callback.ClickHandler;

public class SearchFilterRangeBindingImpl extends SearchFilterRangeBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 7 slots. The root in slot 0 includes the toolbar layout, whose binding lands
        // in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        // These three views have no binding expressions. They are found by id into slots 4 to 6
        // and passed to the superclass as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_header_card, 4);
        sViewsWithIds.put(R.id.range_spinners, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces it with 0x10.
     * Every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2 is attached to button and leads to triggerReset.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 1 is attached to resetButton and leads to resetFilter.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;

    public SearchFilterRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchFilterRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.view.View) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[3]
        );
        this.button.setTag(null);
        this.resetButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickHandler(this, 2);
        mCallback8 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * The toolbar tracks its own pending state, so it is checked after the local flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x10 is part of each mask used in executeBindings (0x1d, 0x19, 0x1c), so the next pass
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The ids are 0 for the filter LiveData, 1 for the toolbar, 2 for the enabled LiveData and 3
     * for the view model. Ids 0 and 2 are registered during executeBindings, and id 3 in
     * setViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeToolbar((app.databinding.ToolbarBinding) object, fieldId);
            case 2:
                return onChangeEnabledLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeFilter((app.domain.search.SearchFilterViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(app.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilter(app.domain.search.SearchFilterViewModel filter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * LiveData emissions reach this handler as BR._all, so each new has-selected-value value sets
     * 0x4 and triggers a rebind.
     */
    private boolean onChangeEnabledLiveData(LiveData enabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each new value of the search filter LiveData sets 0x1, which reruns the 0x19 branch and
     * updates the toolbar subtitle.
     */
    private boolean onChangeFilterLiveData(LiveData filterLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Without a lifecycle owner, the LiveData registered in executeBindings is not observed. The
     * toolbar receives the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 54 is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((app.domain.search.SearchFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model as local field 3 and sets 0x8, which reruns both LiveData branches
     * so that the observers move to the new model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable app.domain.search.SearchFilterViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * The flags are snapshotted and cleared under the lock, so changes made during the pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXLifecycleLiveDataGetValueFilterSearchFilterViewModelGetName = null;
        int colorsJasperLightgray = 0;
        java.lang.Boolean androidXLifecycleLiveDataGetValueEnabledSearchFilterViewModelGetHasSelectedValue = null;
        SearchFilterViewModel viewModel = mViewModel;
        LiveData<SearchFilter> filterSearchFilterViewModelGetSearchFilter = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxAndroidXLifecycleLiveDataGetValueEnabled = false;
        SearchFilter androidXLifecycleLiveDataGetValueEnabled = null;
        LiveData<java.lang.Boolean> enabledSearchFilterViewModelGetHasSelectedValue = null;

        // 0x1d is full, view model, enabled LiveData or filter LiveData: every case that reads
        // something from the view model.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The registration is updated even when the LiveData is null, so a model swap or a
            // null model drops the old observer. A null LiveData or a null value leaves the
            // subtitle null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchFilter
                    filterSearchFilterViewModelGetSearchFilter = viewModel.getSearchFilter();
                }
                updateLiveDataRegistration(0, filterSearchFilterViewModelGetSearchFilter);

                if (filterSearchFilterViewModelGetSearchFilter != null) {
                    // read viewModel.searchFilter.getValue()
                    androidXLifecycleLiveDataGetValueEnabled = filterSearchFilterViewModelGetSearchFilter.getValue();
                }
                if (androidXLifecycleLiveDataGetValueEnabled != null) {
                    // read viewModel.searchFilter.getValue().name
                    androidXLifecycleLiveDataGetValueFilterSearchFilterViewModelGetName = androidXLifecycleLiveDataGetValueEnabled.getName();
                }
            }
            // 0x1c is full, view model or enabled LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasSelectedValue
                    enabledSearchFilterViewModelGetHasSelectedValue = viewModel.getHasSelectedValue();
                }
                updateLiveDataRegistration(2, enabledSearchFilterViewModelGetHasSelectedValue);

                if (enabledSearchFilterViewModelGetHasSelectedValue != null) {
                    // read viewModel.hasSelectedValue.getValue()
                    androidXLifecycleLiveDataGetValueEnabledSearchFilterViewModelGetHasSelectedValue = enabledSearchFilterViewModelGetHasSelectedValue.getValue();
                }
                // safeUnbox turns a null value into false. Until the LiveData emits true, the
                // reset button stays disabled and lightgray.
                androidXDatabindingViewDataBindingSafeUnboxAndroidXLifecycleLiveDataGetValueEnabled = androidx.databinding.ViewDataBinding.safeUnbox(androidXLifecycleLiveDataGetValueEnabledSearchFilterViewModelGetHasSelectedValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidXDatabindingViewDataBindingSafeUnboxAndroidXLifecycleLiveDataGetValueEnabled) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // jasper when a value is selected, lightgray otherwise
                colorsJasperLightgray = androidXDatabindingViewDataBindingSafeUnboxAndroidXLifecycleLiveDataGetValueEnabled ? androidx.databinding.ViewDataBinding.getColorFromResource(resetButton, R.color.jasper) : androidx.databinding.ViewDataBinding.getColorFromResource(resetButton, R.color.lightgray);
            }
        }
        // Listeners are set only on a full invalidate. The click callback reads mViewModel when
        // clicked, so a model swap needs no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback9);
            this.resetButton.setOnClickListener(mCallback8);
        }
        // For example, when hasSelectedValue emits true, 0x4 is set. The button becomes enabled,
        // and the jasper colour is used for the text and, through convertColorToColorStateList,
        // for the icon tint.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.resetButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxAndroidXLifecycleLiveDataGetValueEnabled);
            this.resetButton.setTextColor(colorsJasperLightgray);
            this.resetButton.setIconTint(Converters.convertColorToColorStateList(colorsJasperLightgray));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.toolbar.setSubtitle(androidXLifecycleLiveDataGetValueFilterSearchFilterViewModelGetName);
        }
        // Runs the toolbar's pending bindings after its subtitle has been set, so the new name
        // shows in this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from resetButton and 2 from button. In both cases a null view model makes
        // the click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetFilter();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SearchFilterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.triggerReset();
                }
                break;
            }
        }
    }
}
