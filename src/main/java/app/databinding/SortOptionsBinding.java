/*
 * Binds a sort dialog of five radio buttons in a RadioGroup to a SearchViewModel. Three LiveData
 * values from the view model are observed. The sort value picks the checked radio button, one
 * Boolean shows or hides the fifth button, and that Boolean combined with another hides the first
 * button. Each change sets a bit in mDirtyFlags; executeBindings takes the bits, fetches and
 * re-observes only the LiveData those bits reach, then applies visibility and check state. Every
 * button click passes the group's checked id to the view model's onSortSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import callback.ClickHandler;
import app.search3.SearchViewModel;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class SortOptionsBinding extends DialogSortSearchResultBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1, 0x2 and 0x4 are the three LiveData slots, 0x8 the view model and 0x10 a full
     * rebind. Bits 0x20 to 0x400 are set only inside executeBindings to record which way a
     * condition went.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    static {
        // The label at slot 7 and the separator at slot 8 have no expressions. The group is slot 1
        // and the buttons are slots 2 to 6.
        sViewsWithIds.put(R.id.sortSearchResultLabel, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }

    public SortOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots match cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[8]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        this.secondSortButton.setTag(null);
        this.fifthSortButton.setTag(null);
        this.sortRadioGroup.setTag(null);
        this.thirdSortButton.setTag(null);
        this.fourthSortButton.setTag(null);
        this.firstSortButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 4);
        // Starts with 0x10, so the first pass attaches every click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits inside every input mask executeBindings tests, so all views are redone.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSortOptionChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onCheckedChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onHasOptionsChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onModelChanged((SearchViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the LiveData from getFilterOpenLive.
     */
    private boolean onSortOptionChanged(androidx.lifecycle.LiveData containFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(androidx.lifecycle.LiveData checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getLoadingLive, which affects both the fifth and the first
     * button.
     */
    private boolean onHasOptionsChanged(androidx.lifecycle.LiveData hasOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(SearchViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel model = mViewModel;
        boolean containFilterOrHasOptions = true;
        java.lang.Boolean hasOptionsGetValue = null;
        androidx.lifecycle.LiveData hasOptions = null;
        boolean containFilterValue;
        int checkedValue;
        boolean hasOptionsValue;
        int fifthSortButtonVisibility;

        // 0x1f covers every input bit. If none is set, all derived values fall back to defaults.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d = 0x10 | 0x8 | 0x4 | 0x1. The filter value is re-read when it changes, when the
            // view model or options value changes, or on a full rebind, because the first button
            // depends on both values.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData containFilter = null;
                if (model != null) {
                    containFilter = model.getFilterOpenLive();
                }
                updateLiveDataRegistration(0, containFilter);
                // A null LiveData or null value unboxes to false.
                containFilterValue = ViewDataBinding.safeUnbox(
                        containFilter != null ? (java.lang.Boolean) containFilter.getValue() : null);
                if (containFilterValue) {
                    // 0x400 records a true filter value. 0x200 records a false one, which later
                    // forces the options value to be read.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                containFilterValue = false;
            }
            // 0x1a = 0x10 | 0x8 | 0x2, so the sort value is re-read on a full rebind, a new view
            // model or a sort change.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData checked = null;
                if (model != null) {
                    checked = model.getSortLive();
                }
                updateLiveDataRegistration(1, checked);
                // A missing sort value unboxes to 0.
                checkedValue = ViewDataBinding.safeUnbox(
                        checked != null ? (java.lang.Integer) checked.getValue() : null);
            } else {
                checkedValue = 0;
            }
            // 0x1c = 0x10 | 0x8 | 0x4, so the options value is re-read and re-observed on a full
            // rebind, a new view model or an options change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    hasOptions = model.getLoadingLive();
                }
                updateLiveDataRegistration(2, hasOptions);
                if (hasOptions != null) {
                    hasOptionsGetValue = (java.lang.Boolean) hasOptions.getValue();
                }
                hasOptionsValue = ViewDataBinding.safeUnbox(hasOptionsGetValue);
                if (hasOptionsValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // the last option is only shown while there are options
                fifthSortButtonVisibility = hasOptionsValue ? View.VISIBLE : View.GONE;
            } else {
                // This default is never applied, because the visibility write below is guarded by
                // the same 0x1c mask.
                fifthSortButtonVisibility = 0;
                hasOptionsValue = false;
            }
        } else {
            checkedValue = 0;
            containFilterValue = false;
            fifthSortButtonVisibility = 0;
            hasOptionsValue = false;
        }
        // without a contained filter, the options decide whether the first option is hidden
        if ((dirtyFlags & 0x200L) != 0) {
            // Covers the case where only 0x1 is dirty: hasOptionsValue is still false from the
            // else branch above, so the LiveData is fetched here. Example: the filter turns false
            // with only 0x1 set, so 0x200 is set. The options value is then read as true, and the
            // first button ends up GONE.
            if (model != null) {
                hasOptions = model.getLoadingLive();
            }
            updateLiveDataRegistration(2, hasOptions);
            if (hasOptions != null) {
                hasOptionsGetValue = (java.lang.Boolean) hasOptions.getValue();
            }
            hasOptionsValue = ViewDataBinding.safeUnbox(hasOptionsGetValue);
            // The bookkeeping bits are updated only when the options block above also ran.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (hasOptionsValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        int firstSortButtonVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!containFilterValue) {
                // With a true filter value the flag stays true, so the first button hides whatever
                // the options value is.
                containFilterOrHasOptions = hasOptionsValue;
            }
            dirtyFlags |= containFilterOrHasOptions ? 0x40L : 0x20L;
            // Worked cases: filter true gives GONE; filter false with options true gives GONE;
            // both false gives VISIBLE.
            firstSortButtonVisibility = containFilterOrHasOptions ? View.GONE : View.VISIBLE;
        } else {
            firstSortButtonVisibility = 0;
        }
        // The listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.secondSortButton.setOnClickListener(mCallback2);
            this.fifthSortButton.setOnClickListener(mCallback5);
            this.thirdSortButton.setOnClickListener(mCallback3);
            this.fourthSortButton.setOnClickListener(mCallback4);
            this.firstSortButton.setOnClickListener(mCallback1);
        }
        // Written only when the options value was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.fifthSortButton.setVisibility(fifthSortButtonVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The sort value is used directly as the id of the radio button to check.
            RadioGroupBindingAdapter.setCheckedButton(this.sortRadioGroup, checkedValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.firstSortButton.setVisibility(firstSortButtonVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All five sources behave the same way. With a view model and a group present, the group's
        // current checked id goes to onSortSelected. With no view model, the click is ignored.
        switch(sourceId) {
            case 1: {
                SearchViewModel model = mViewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
                    if (sortRadioGroup != null) {
                        sortRadioGroup.getCheckedRadioButtonId();
                        model.onSortSelected(this.sortRadioGroup.getCheckedRadioButtonId());
                    }
                }
                break;
            }
            case 2: {
                SearchViewModel model = mViewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
                    if (sortRadioGroup != null) {
                        sortRadioGroup.getCheckedRadioButtonId();
                        model.onSortSelected(this.sortRadioGroup.getCheckedRadioButtonId());
                    }
                }
                break;
            }
            case 3: {
                SearchViewModel model = mViewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
                    if (sortRadioGroup != null) {
                        sortRadioGroup.getCheckedRadioButtonId();
                        model.onSortSelected(this.sortRadioGroup.getCheckedRadioButtonId());
                    }
                }
                break;
            }
            case 4: {
                SearchViewModel model = mViewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
                    if (sortRadioGroup != null) {
                        sortRadioGroup.getCheckedRadioButtonId();
                        model.onSortSelected(this.sortRadioGroup.getCheckedRadioButtonId());
                    }
                }
                break;
            }
            case 5: {
                SearchViewModel model = mViewModel;
                boolean modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
                    if (sortRadioGroup != null) {
                        sortRadioGroup.getCheckedRadioButtonId();
                        model.onSortSelected(this.sortRadioGroup.getCheckedRadioButtonId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        // Slot 3 observation moves to the new view model. Setting 0x8 makes executeBindings
        // re-fetch all three LiveData from it, or drop them when it is null.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 54 is the id that setVariable routes to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (54 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
