/*
 * Binds the sort-reviews dialog. The radio group shows the sort choice held in the
 * UserReviewViewModel's sortOptionLive LiveData, and the apply button sends the checked radio
 * button back through selectSort. The bits are 0x1 for the LiveData, 0x2 for the model and 0x4 for
 * a full rebind; any of them makes executeBindings refetch the LiveData, re-register it and
 * recheck the group. The LiveData's value is used as a radio button view id in both directions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import review.UserReviewViewModel;

public class SortReviewsBindingImpl extends SortUserReviewsDialogBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views that have ids but no expressions get slots 3 to 8, so they can be passed to
        // the parent constructor.
        sViewsWithIds.put(R.id.sortUserReviewsLabel, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.sortUserReviewMostHelpfulDescending, 5);
        sViewsWithIds.put(R.id.sortUserReviewNewestDescending, 6);
        sViewsWithIds.put(R.id.sortUserReviewRatingDescending, 7);
        sViewsWithIds.put(R.id.sortUserReviewRatingAscending, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, one bit per observed field plus one for the initial binding
    private long mDirtyFlags = -1L;

    public SortReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root layout, slot 1 the radio group, slot 2 the apply button,
        // and slots 3 to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SortReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for the LiveData and id 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.applyButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortRadioGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((UserReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserReviewViewModel ViewModel) {
        // The model takes local field 1; local field 0 is left for the LiveData, which
        // executeBindings registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData, so a new value sets bit 0x1 through
                // onChangeViewModelSortOptionLive.
                return onChangeViewModelSortOptionLive((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((UserReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortOptionLive(androidx.lifecycle.LiveData ViewModelSortOptionLive, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UserReviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData viewModelSortOptionLive = null;
        java.lang.Integer viewModelSortOptionLiveGetValue = null;
        UserReviewViewModel viewModel = mViewModel;
        int viewModelSortOptionLiveGetValueUnboxed = 0;

        // Any bit (mask 0x7) refetches the LiveData, so a new model and a new value both recheck
        // the group.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sortOptionLive
                    viewModelSortOptionLive = viewModel.getSortOptionLive();
                }
                // Re-registering at local field 0 replaces any LiveData observed before, and a
                // null, as when there is no model, drops the observation. LiveData updates reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelSortOptionLive);


                if (viewModelSortOptionLive != null) {
                    // The value is cast to Integer; a LiveData with no value yet gives null.
                    viewModelSortOptionLiveGetValue = (java.lang.Integer) viewModelSortOptionLive.getValue();
                }


                // a missing value unboxes to 0
                viewModelSortOptionLiveGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSortOptionLiveGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The fixed listener is attached only on a full rebind.
            this.applyButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no value, safeUnbox yields 0, and 0 is passed on as the id of the
            // button to check.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.sortRadioGroup, viewModelSortOptionLiveGetValueUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        UserReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sortRadioGroup != null
            boolean sortRadioGroupJavaLangObjectNull = false;
            // sortRadioGroup
            android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
            // sortRadioGroup.getCheckedRadioButtonId()
            int sortRadioGroupGetCheckedRadioButtonId = 0;



            sortRadioGroupJavaLangObjectNull = (sortRadioGroup) != (null);
            if (sortRadioGroupJavaLangObjectNull) {














                // getCheckedRadioButtonId returns -1 when no button is checked, and that -1 is
                // passed to selectSort unchanged.
                sortRadioGroupGetCheckedRadioButtonId = sortRadioGroup.getCheckedRadioButtonId();
                viewModel.selectSort(sortRadioGroupGetCheckedRadioButtonId);
            }
        }
    }
}
