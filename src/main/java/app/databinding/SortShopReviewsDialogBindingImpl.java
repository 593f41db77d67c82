/*
 * Keeps a sort-choice radio group in step with a ShopReviewsViewModel and writes the user's choice
 * back on confirm. setViewModel observes the model in slot 1. executeBindings fetches the model's
 * sort-option LiveData, observes it in slot 0, and checks the radio button whose id equals its
 * value. Clicking confirm reads the checked button id and passes it to setSortOption.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import shopreview.ShopReviewsViewModel;

public class SortShopReviewsDialogBindingImpl extends SortShopReviewsDialogBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are the views found by id; slots 0 to 2 are the root, the radio group and
        // the confirm button, located by binding tags.
        sViewsWithIds.put(R.id.sortShopReviewsLabel, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.sortShopReviewNewestDescending, 5);
        sViewsWithIds.put(R.id.sortShopReviewRatingDescending, 6);
        sViewsWithIds.put(R.id.sortShopReviewRatingAscending, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback0;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SortShopReviewsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SortShopReviewsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the sort-option LiveData and 1 is the view model.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.RadioGroup) bindings[1]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags used to find these views during mapping.
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortRadioGroup.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((shopreview.ShopReviewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(shopreview.ShopReviewsViewModel viewModel) {
        // Moving slot 1 to the new model drops the old registration; the model's whole-object
        // changes then set 0x2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModelData((LiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModel((shopreview.ShopReviewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<?> ViewModelData, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(shopreview.ShopReviewsViewModel ViewModel, int fieldId) {
        // As above, only the whole-object id BR._all counts; other property ids return false and
        // cause no rebind.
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
        ShopReviewsViewModel viewModel = this.mViewModel;
        int viewModelDataE = 0;

        // 0x7 covers the LiveData bit 0x1, the model bit 0x2 and full rebind 0x4, so any change
        // re-fetches the LiveData and re-registers slot 0.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> viewModelData = null;
            if (viewModel != null) {
                viewModelData = viewModel.getSortOptionLive();
            }
            // LiveData updates reach onChangeViewModelData only while the binding has a lifecycle
            // owner set; a null LiveData removes the observation.
            updateLiveDataRegistration(0, viewModelData);
            // A null LiveData or an unset value unboxes to 0, so the radio group is then asked to
            // check id 0.
            viewModelDataE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
        }
        // Only a full rebind attaches the confirm listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setCheckedButton calls check only when the id differs from the one already checked,
            // so an unchanged value does not fire the group's change listeners again.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.sortRadioGroup, viewModelDataE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        shopreview.ShopReviewsViewModel viewModel = this.mViewModel;
        // With no view model, the confirm click does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            android.widget.RadioGroup sortRadioGroup = this.sortRadioGroup;
            if (sortRadioGroup != null) {
                sortRadioGroup.getCheckedRadioButtonId();
                // Passes the checked button's view id as the sort option, or -1 when no button is
                // checked.
                viewModel.setSortOption(this.sortRadioGroup.getCheckedRadioButtonId());
            }
        }
    }
}
