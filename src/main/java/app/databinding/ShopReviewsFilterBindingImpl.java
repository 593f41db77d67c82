/*
 * Binds a star-rating filter dialog to ShopReviewsViewModel: a radio group shows the current
 * filter rating, each of five rating buttons is enabled only when the rating histogram has a
 * positive count at its index, and the apply button writes the checked button back to the view
 * model. Dirty bits are 1 for the filter-rating LiveData (local field 0), 2 for the view model
 * (local field 1), 4 for the histogram LiveData (local field 2) and 8 for a full invalidate.
 * executeBindings reads and clears them, re-registers the two LiveData objects taken from the
 * current view model, then updates only the views whose masks matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LiveData;

import de.mellatec.android.BR;
import de.mellatec.android.R;

import callback.ClickHandler;
import shopreview.ShopReviewsViewModel;

import java.util.List;

public class ShopReviewsFilterBindingImpl extends ShopReviewsFilterBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Attached to the apply button only, never to the root layout.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.filterShopReviewsLabel, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.filterShopReviewsNoFilter, 10);
    }

    public ShopReviewsFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 2 lies in both masks, so a whole-object notification re-fetches both LiveData objects
     * and refreshes every view.
     */
    private boolean onChangeViewModel(ShopReviewsViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, the LiveData from getFilterRatingLive registered in executeBindings;
     * bit 1 is only in mask 11, so just the checked button is refreshed.
     */
    private boolean onChangeSortLiveData(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, the histogram LiveData; bit 4 is only in mask 14, so just the enabled
     * states are refreshed.
     */
    private boolean onChangeFilterLiveData(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the checked button at click time and passes its view id, or -1 when none is checked; a
     * null view model or radio group makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ShopReviewsViewModel viewModel = mViewModel;
        if (viewModel != null && ratingGroup != null) {
            int selectedId = ratingGroup.getCheckedRadioButtonId();
            viewModel.setFilterRating(ratingGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShopReviewsViewModel viewModel = mViewModel;
        int checkedId = 0;
        boolean firstEnabled = false;
        boolean secondEnabled = false;
        boolean thirdEnabled = false;
        boolean fourthEnabled = false;
        boolean fifthEnabled = false;
        if ((15L & dirtyFlags) != 0L) {
            // Mask 11 is 1+2+8. Re-registering points local field 0 at the current view model's
            // LiveData, and a null LiveData or value becomes 0 through safeUnbox.
            if ((dirtyFlags & 11L) != 0L) {
                LiveData filterRatingLive = null;
                if (viewModel != null) {
                    filterRatingLive = viewModel.getFilterRatingLive();
                }
                updateLiveDataRegistration(0, filterRatingLive);
                checkedId = ViewDataBinding.safeUnbox(
                        filterRatingLive != null ? (Integer) filterRatingLive.getValue() : null);
            }
            // Mask 14 is 2+4+8: a new histogram, a new view model or a full invalidate.
            if ((14L & dirtyFlags) != 0L) {
                LiveData histogramLive = null;
                if (viewModel != null) {
                    histogramLive = viewModel.getRatingHistogram();
                }
                updateLiveDataRegistration(2, histogramLive);
                List histogram = null;
                if (histogramLive != null) {
                    histogram = (List) histogramLive.getValue();
                }

                Integer count0 = null;
                Integer count1 = null;
                Integer count2 = null;
                Integer count3 = null;
                Integer count4 = null;

                // getFromList yields null past the end of the list and safeUnbox turns null into
                // 0, so missing counts disable their buttons; for example [0, 5, 2] enables
                // buttons 2 and 3 and disables 1, 4 and 5.
                if (histogram != null) {
                    count1 = (Integer) ViewDataBinding.getFromList(histogram, 1);
                    count3 = (Integer) ViewDataBinding.getFromList(histogram, 3);
                    count2 = (Integer) ViewDataBinding.getFromList(histogram, 2);
                    count0 = (Integer) ViewDataBinding.getFromList(histogram, 0);
                    count4 = (Integer) ViewDataBinding.getFromList(histogram, 4);
                }
                // A rating option is only selectable when reviews exist for it
                secondEnabled = ViewDataBinding.safeUnbox(count1) > 0;
                fourthEnabled = ViewDataBinding.safeUnbox(count3) > 0;
                thirdEnabled = ViewDataBinding.safeUnbox(count2) > 0;
                firstEnabled = ViewDataBinding.safeUnbox(count0) > 0;
                fifthEnabled = ViewDataBinding.safeUnbox(count4) > 0;
            }
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached at construction rather
        // than on every rebind.
        if ((8L & dirtyFlags) != 0L) {
            applyButton.setOnClickListener(mCallback1);
        }
        if ((11L & dirtyFlags) != 0L) {
            // setCheckedButton treats checkedId as a RadioButton view id, the same kind of id the
            // click handler passes to setFilterRating.
            RadioGroupBindingAdapter.setCheckedButton(ratingGroup, checkedId);
        }
        if ((dirtyFlags & 14L) != 0L) {
            ratingButton1.setEnabled(firstEnabled);
            ratingButton2.setEnabled(secondEnabled);
            ratingButton3.setEnabled(thirdEnabled);
            ratingButton4.setEnabled(fourthEnabled);
            ratingButton5.setEnabled(fifthEnabled);
        }
    }

    @Override
    public void setViewModel(ShopReviewsViewModel viewModel) {
        // Registering as local field 1 routes view-model notifications to onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which lies in every mask, so the next pass refreshes everything and
            // attaches the apply listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSortLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModel((ShopReviewsViewModel) object, fieldId);
            case 2:
                return onChangeFilterLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model can be set by id; any other id returns false.
        if (54 == variableId) {
            setViewModel((ShopReviewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ShopReviewsFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 3 is the number of observable local fields; slots 8 to 10 are the
        // unbound label, separator and no-filter button listed in sViewsWithIds.
        super(bindingComponent, root, 3, (Button) bindings[7], (RadioGroup) bindings[1],
                (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4],
                (RadioButton) bindings[5], (RadioButton) bindings[6], (TextView) bindings[8],
                (RadioButton) bindings[10], (View) bindings[9]);
        // Marks everything dirty until invalidateAll narrows the flags to 8 at the end of
        // construction.
        this.mDirtyFlags = -1L;
        this.applyButton.setTag(null);
        this.ratingGroup.setTag(null);
        this.ratingButton1.setTag(null);
        this.ratingButton2.setTag(null);
        this.ratingButton3.setTag(null);
        this.ratingButton4.setTag(null);
        this.ratingButton5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
