/*
 * Binds a search-filter screen to a SearchFilterViewModel. It shows or hides the search field,
 * sets the field's hint and the toolbar subtitle from the selected filter's name, and enables and
 * colors the reset button from a selection flag. Typing and button clicks are sent back to the
 * view model. The view model and its three LiveData sources each set one bit of mDirtyFlags
 * through onFieldChange; executeBindings later reads and clears those bits under the object's lock
 * and refreshes only the views tied to the set bits. The included toolbar binding is kept in step
 * for invalidation, pending checks, lifecycle owner and every binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;

/**
 * Receives both handler types: text changes arrive in onAfterTextChanged and clicks in onClick,
 * each tagged with the source id the handler was built with.
 */
public class FilterBinding extends FragmentSearchFilterMultiListBinding implements callback.TextChangeHandler.TextChangeListener, callback.ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The toolbar layout is included inside the root view (slot 0), and its binding is stored
        // at slot 5.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {de.mellatec.android.R.layout.toolbar});
        // Views found by id rather than by tag land in slots 6 to 8, which the constructor hands
        // to the superclass as a plain View, a RecyclerView and a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.filter_header_card, 6);
        sViewsWithIds.put(de.mellatec.android.R.id.filter_values_list, 7);
        sViewsWithIds.put(de.mellatec.android.R.id.separator, 8);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged androidTextAttrChanged;
    /**
     * Attached to the apply button; its source id 3 routes clicks to the emitMessage branch of
     * onClick.
     */
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to the reset button; its source id 1 routes clicks to the clearSelectedValues
     * branch of onClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated view tree once and fills the nine-slot array that the private
     * constructor then casts into typed fields.
     */
    public FilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields this binding tracks, ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (ToolbarBinding) bindings[5]
            );
        // The tags that mapBindings used to locate these views are cleared once the fields hold
        // them.
        this.applyButton.setTag(null);
        this.resetButton.setTag(null);
        this.searchInput.setTag(null);
        this.searchInputLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        androidTextAttrChanged = new callback.TextChangeHandler(this, 2);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback1 = new callback.ClickHandler(this, 1);
        // Runs after the three listeners exist, because the first binding pass carries the 0x20
        // bit and installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x20 alone. That
                // is enough because every mask tested in executeBindings includes 0x20, so every
                // view block runs again.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own dirty bits, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; only when none are set
            // does the toolbar's state decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 54 is accepted, the same id announced by notifyPropertyChanged in
        // setViewModel; any other id changes nothing and returns false.
        if (54 == variableId) {
            setViewModel((app.search.filter.SearchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.search.filter.SearchFilterViewModel ViewModel) {
        // Observes the new view model as local field 4, so its later whole-object changes reach
        // onChangeFilterViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of masks 0x31, 0x32 and 0x38, so a new view model makes
            // executeBindings fetch all three LiveData sources again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations: 0, 1 and 3 come from updateLiveDataRegistration in
        // executeBindings, 2 is the toolbar and 4 comes from setViewModel. Each handler sets bit 1
        // << localFieldId, so field 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFilterLiveData((androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchFilter>) object, fieldId);
            case 2 :
                return onChangeToolbarState((ToolbarBinding) object, fieldId);
            case 3 :
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFilterViewModel((app.search.filter.SearchFilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit and returns true to ask for a
        // rebind; other field ids return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterLiveData(androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchFilter> FilterLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarState(ToolbarBinding ToolbarState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterViewModel(app.search.filter.SearchFilterViewModel FilterViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onAfterTextChanged(int sourceId, android.text.Editable text) {
        // sourceId is not checked because only one text watcher (id 2) is attached. Nothing is
        // forwarded while no view model is set or the Editable is null.
        app.search.filter.SearchFilterViewModel viewModel = mViewModel;
        // localize variables for thread safety
        if (viewModel != null && text != null) {
            text.toString();
            // The full current text is sent after each change, e.g. typing "ab" calls
            // updateQuery("a") and then updateQuery("ab").
            viewModel.updateQuery(text.toString());
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Source ids come from the ClickHandler instances built in the constructor: 3 for the
        // apply button and 1 for the reset button. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                app.search.filter.SearchFilterViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks are dropped while no view model is bound.
                if (viewModelJavaLangObjectNull) {




                    viewModel.emitMessage();
                }
                break;
            }
            case 1: {
                app.search.filter.SearchFilterViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearSelectedValues();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside one lock. A change that arrives during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleLiveDataGetValue = false;
        int visibleLiveDataInt1GoneInt0Visible = 0;
        boolean enabledLiveDataBoolean0 = false;
        de.mellatec.android.cachedata.model.search.SearchFilter filterLiveDataGetValue = null;
        java.lang.String filterLiveDataName = null;
        java.lang.String androidStringPromptQuickfilterFilterLiveDataName = null;
        int enabledLiveDataInt0Boolean16 = 0;
        app.search.filter.SearchFilterViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> visibleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledLiveData = null;
        androidx.lifecycle.LiveData<de.mellatec.android.cachedata.model.search.SearchFilter> filterLiveData = null;

        // 0x3b covers every bit except the toolbar's 0x4; toolbar changes need no reads here and
        // are handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Bits 0x1, 0x10 and 0x20: the visibility source changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                        // read viewModel.brand
                        visibleLiveData = viewModel.getBrand();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // view model returns; with no view model it receives null.
                updateLiveDataRegistration(0, visibleLiveData);

                    // read visibleLiveData.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVisibleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxVisibleLiveDataGetValue ? 0x200L : 0x100L;
                }
                // safeUnbox turns a missing LiveData or a null value into false, so the search
                // field is GONE until the source holds true.
                visibleLiveDataInt1GoneInt0Visible = androidxDatabindingViewDataBindingSafeUnboxVisibleLiveDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: a newly selected filter sets 0x2, so only this block and the hint and
            // subtitle updates below run, because 0x2 & 0x31 and 0x2 & 0x38 are both zero.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                        // read viewModel.selectedFilter
                        filterLiveData = viewModel.getSelectedFilter();
                }
                updateLiveDataRegistration(1, filterLiveData);

                // read filterLiveData.getValue()
                filterLiveDataGetValue = filterLiveData != null ? filterLiveData.getValue() : null;

                // The name stays null when there is no view model, no LiveData or no current
                // value, and that null is passed to both the format string and the toolbar
                // subtitle.
                if (filterLiveDataGetValue != null) {
                        // read filterLiveData.getValue().getName()
                        filterLiveDataName = filterLiveDataGetValue.getName();
                }

                // read @string/prompt_quickfilter
                androidStringPromptQuickfilterFilterLiveDataName = searchInputLayout.getResources().getString(de.mellatec.android.R.string.prompt_quickfilter, filterLiveDataName);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                        // read viewModel.hasSelection
                        enabledLiveData = viewModel.getHasSelection();
                }
                updateLiveDataRegistration(3, enabledLiveData);

                    // read enabledLiveData.getValue()
                    enabledLiveDataBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= enabledLiveDataBoolean0 ? 0x80L : 0x40L;
                }
                // getColorFromResource resolves the color through the reset button's context:
                // jasper when a selection exists, lightgray otherwise.
                enabledLiveDataInt0Boolean16 = getColorFromResource(resetButton, enabledLiveDataBoolean0 ? de.mellatec.android.R.color.jasper : de.mellatec.android.R.color.lightgray);
            }
        }
        // Only invalidateAll sets 0x20, so listeners and the text watcher are attached on the
        // first pass and after each full invalidation, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.applyButton.setOnClickListener(mCallback3);
            this.resetButton.setOnClickListener(mCallback1);
            // Only the after-text hook is supplied; the before and during hooks and the
            // inverse-binding listener are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, androidTextAttrChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    // Enabled state, text color and icon tint all come from the same flag and
                    // color, so the three stay in step.
                    this.resetButton.setEnabled(enabledLiveDataBoolean0);
                this.resetButton.setTextColor(enabledLiveDataInt0Boolean16);
                this.resetButton.setIconTint(androidx.databinding.adapters.Converters.convertColorToColorStateList(enabledLiveDataInt0Boolean16));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.searchInputLayout.setHint(androidStringPromptQuickfilterFilterLiveDataName);
                this.toolbar.setSubtitle(filterLiveDataName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                    this.searchInputLayout.setVisibility(visibleLiveDataInt1GoneInt0Visible);
        }
        // The toolbar's pending bindings run after this binding's own views are set, including the
        // subtitle just assigned to it.
        executeBindingsOn(toolbar);
    }
}
