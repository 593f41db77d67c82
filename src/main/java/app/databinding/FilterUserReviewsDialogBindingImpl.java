/*
 * Binds the rating-filter dialog to a UserReviewViewModel. It observes the view model and two of
 * its LiveData values, and records which inputs changed as bits in mDirtyFlags. When the framework
 * calls executeBindings, it applies only the view updates those bits select. The
 * rating-distribution list enables or disables the five rating options, and the filter-option
 * value chooses the checked radio button. The button's click goes through a ClickHandler to
 * onClick, which passes the checked button id to selectRatingFilter. Change callbacks and setters
 * only set bits and request a rebind; executeBindings takes and clears the bits under the same
 * lock.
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
import review.UserReviewViewModel;
import callback.ClickHandler;

import java.util.List;

public class FilterUserReviewsDialogBindingImpl extends FilterUserReviewsDialogBinding implements ClickHandler.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the filter-count LiveData, bit 2 is the LiveData from getFilterOptionLive, bit 4 is the
     * view model, and bit 8 means everything.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView0;

    static {
        // Views with ids but no binding expressions get fixed slots 8 to 10 in the bindings array;
        // the lower slots hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.filterUserReviewsLabel, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.filterUserReviewsNoFilter, 10);
    }

    public FilterUserReviewsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FilterUserReviewsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is the root layout, 1 the radio group, 2 to 6 the five options, 7 the
        // button, 8 the label, 9 the separator and 10 the no-filter option. The 3 is the number of
        // observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (Button) bindings[7], (RadioGroup) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (TextView) bindings[8], (RadioButton) bindings[10], (View) bindings[9]);
        // Starts fully dirty; invalidateAll below then replaces this with the all-bits flag 8.
        this.mDirtyFlags = -1;
        this.filterUserReviewsButton.setTag(null);
        this.filterUserReviewsOptions.setTag(null);
        this.filterUserReviewsOption1.setTag(null);
        this.filterUserReviewsOption2.setTag(null);
        this.filterUserReviewsOption3.setTag(null);
        this.filterUserReviewsOption4.setTag(null);
        this.filterUserReviewsOption5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Created once and reused; executeBindings attaches it to the button only on a full
        // invalidation.
        this.mCallback1 = new ClickHandler(this, 1);
        // Schedules the first binding pass so the views reflect the initial state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone satisfies every mask in executeBindings (13, 14
            // and 15 all contain 8), so any earlier bits are redundant.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 54 is the one variable id this binding accepts, the same id setViewModel notifies. Other
        // ids return false so callers can tell the variable was not handled. A value of the wrong
        // type throws ClassCastException at the cast.
        if (54 != variableId) {
            return false;
        }
        setViewModel((UserReviewViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel( UserReviewViewModel ViewModel) {
        // Registers the view model under local id 2 so its change notifications reach
        // onViewModelChanged; a new object replaces the earlier registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 makes both the enabled states (mask 13) and the checked button (mask 14)
            // recompute, since either LiveData may now belong to a different view model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the LiveData returned by getRatingDistribution, registered in
                // executeBindings.
                return  onFilterCountsChanged(( LiveData) object, fieldId);
            case 1:
                // Local id 1 is the LiveData registered from getFilterOptionLive in executeBindings.
                return  onSortChanged(( LiveData) object, fieldId);
            case 2:
                return  onViewModelChanged(( UserReviewViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells the base class a rebind is needed. Only fieldId 0 sets bit 1; other ids
     * are ignored.
     */
    private boolean onFilterCountsChanged(LiveData<List<Integer>> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 2, which only the checked-button mask 14 includes, so the options' enabled states
     * are not recomputed.
     */
    private boolean onSortChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Only a whole-object notification (BR._all) counts; notifications for single properties are
     * not acted on here.
     */
    private boolean onViewModelChanged( UserReviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserReviewViewModel viewModel = this.mViewModel;
        // Stays 0 when the checked-id section is skipped; it is only applied under the same mask
        // 14 that computes it.
        int checkedOptionId = 0;
        boolean option1Enabled;
        boolean option2Enabled;
        boolean option3Enabled;
        boolean option4Enabled;
        boolean option5Enabled;
        // 15 covers bits 1, 2, 4 and 8; with no bit set, nothing is recomputed or applied.
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 1, 4 and 8: the counts changed, the view model changed, or everything is
            // invalid. Example: dirtyFlags 2 (only the filter option changed) gives 2 & 13 = 0, so
            // the counts are not read and the enabled states are left as they are.
            if ((dirtyFlags & 13) != 0) {
                LiveData filterOptionLive;
                if (viewModel != null) {
                    filterOptionLive = viewModel.getRatingDistribution();
                } else {
                    filterOptionLive = null;
                }
                // Re-registering under id 0 moves observation to the current view model's
                // LiveData; passing null stops observing.
                updateLiveDataRegistration(0, filterOptionLive);
                List filterCounts;
                if (filterOptionLive != null) {
                    filterCounts = (List) filterOptionLive.getValue();
                } else {
                    filterCounts = null;
                }
                Integer count1;
                Integer count2;
                Integer count3;
                Integer count4;
                Integer count5;
                // getFromList yields null for an index past the end, and safeUnbox turns null into
                // 0. Example: counts [3, 0, 5] enable options 1 and 3 and disable options 2, 4 and
                // 5.
                if (filterCounts != null) {
                    count2 = (Integer) ViewDataBinding.getFromList(filterCounts, 1);
                    count4 = (Integer) ViewDataBinding.getFromList(filterCounts, 3);
                    count5 = (Integer) ViewDataBinding.getFromList(filterCounts, 4);
                    count1 = (Integer) ViewDataBinding.getFromList(filterCounts, 0);
                    count3 = (Integer) ViewDataBinding.getFromList(filterCounts, 2);
                } else {
                    count1 = null;
                    count2 = null;
                    count3 = null;
                    count4 = null;
                    count5 = null;
                }
                // An option is only enabled while its count is above zero
                option1Enabled = ViewDataBinding.safeUnbox(count1) > 0;
                option2Enabled = ViewDataBinding.safeUnbox(count2) > 0;
                option3Enabled = ViewDataBinding.safeUnbox(count3) > 0;
                option4Enabled = ViewDataBinding.safeUnbox(count4) > 0;
                option5Enabled = ViewDataBinding.safeUnbox(count5) > 0;
            } else {
                // These defaults only satisfy definite assignment. The enabled states are applied
                // solely under mask 13, where the real values are computed above.
                option1Enabled = false;
                option2Enabled = false;
                option3Enabled = false;
                option4Enabled = false;
                option5Enabled = false;
            }
            // 14 is bits 2, 4 and 8: the filter option changed, the view model changed, or
            // everything is invalid.
            if ((dirtyFlags & 14) != 0) {
                LiveData reviewsLive;
                if (viewModel != null) {
                    reviewsLive = viewModel.getFilterOptionLive();
                } else {
                    reviewsLive = null;
                }
                updateLiveDataRegistration(1, reviewsLive);
                // A null LiveData or a null value becomes 0 through safeUnbox; the result is used
                // as the id of the radio button to check.
                checkedOptionId = ViewDataBinding.safeUnbox(reviewsLive != null ? (Integer) reviewsLive.getValue() : null);
            }
        } else {
            option1Enabled = false;
            option2Enabled = false;
            option3Enabled = false;
            option4Enabled = false;
            option5Enabled = false;
        }
        // The listener never changes, so it is attached only on a full invalidation (bit 8), which
        // the constructor sets up for the first pass.
        if ((dirtyFlags & 8) != 0) {
            this.filterUserReviewsButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 14) != 0) {
            // The adapter only calls check when this id differs from the group's current
            // selection, so re-binding the same value fires no extra change events.
            RadioGroupBindingAdapter.setCheckedButton(this.filterUserReviewsOptions, checkedOptionId);
        }
        if ((dirtyFlags & 13) != 0) {
            this.filterUserReviewsOption1.setEnabled(option1Enabled);
            this.filterUserReviewsOption2.setEnabled(option2Enabled);
            this.filterUserReviewsOption3.setEnabled(option3Enabled);
            this.filterUserReviewsOption4.setEnabled(option4Enabled);
            this.filterUserReviewsOption5.setEnabled(option5Enabled);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
         // Reads the view model at click time; with none set, the click does nothing.
         UserReviewViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            RadioGroup radioGroup = this.filterUserReviewsOptions;
            if (radioGroup != null) {
                radioGroup.getCheckedRadioButtonId();
                // The checked button's view id, or -1 from RadioGroup when nothing is checked, is
                // what selectRatingFilter receives.
                viewModel.selectRatingFilter( this.filterUserReviewsOptions.getCheckedRadioButtonId());
            }
        }

    }

}
