/*
 * Binds a sort dialog to TestReportsViewModel. The model's sort-option LiveData selects a radio
 * button in the group, and the submit button sends the group's checked button id back through
 * onSortOptionSelected. Both directions use the radio buttons' Android view ids, so the LiveData
 * must hold such an id for the matching button to be checked. Bit 0x1 marks a change of the
 * sort-option LiveData, 0x2 a new or notifying model and 0x4 a full invalidation. executeBindings
 * takes and clears these bits under the lock and re-reads the option when any of them is set.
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

import app.ui.testreports.TestReportsViewModel;
import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class SortTestReportsDialogBindingImpl extends SortTestReportsDialogBinding implements ClickHandler.Listener {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * The label, separator and three radio buttons are found by view id into slots 3 to 7, while
     * the root, group and submit button use tags in slots 0 to 2.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener sortClickListener;
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.sortTestReportsLabel, 3);
        viewIdMap.put(R.id.separator, 4);
        viewIdMap.put(R.id.sortTestReportRankAscending, 5);
        viewIdMap.put(R.id.sortTestReportNewestDescending, 6);
        viewIdMap.put(R.id.sortTestReportScoreDescending, 7);
    }

    public SortTestReportsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private SortTestReportsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
            (Button) bindings[2],
            (View) bindings[4],
            (RadioGroup) bindings[1],
            (RadioButton) bindings[6],
            (RadioButton) bindings[5],
            (RadioButton) bindings[7],
            (TextView) bindings[3]);

        // -1 marks every bit until invalidateAll replaces it with 0x4.
        dirtyFlags = -1;

        submitButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        sortGroup.setTag(null);
        setRootTag(root);

        // There is only one callback, and onClick does not inspect its id.
        sortClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * A BR._all notification from the model sets 0x2, so the next pass fetches the sort-option
     * LiveData again; other ids return false.
     */
    private boolean onSortViewModelChanged(TestReportsViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the sort-option value sets 0x1, so the group's checked button is updated on the
     * next pass.
     */
    private boolean onSelectedSortChanged(LiveData<Integer> selectedSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        TestReportsViewModel model = mSortModel;
        // With no model or group, the click is dropped. getCheckedRadioButtonId gives -1 when no
        // button is checked, and that value is passed on unchanged.
        if (model != null && sortGroup != null) {
            sortGroup.getCheckedRadioButtonId();
            model.onSortOptionSelected(sortGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int selectedSort;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TestReportsViewModel model = mSortModel;
        // 0x7 covers every input bit. For example, a change to the LiveData alone (0x1) still
        // re-reads the option and re-checks the button, but doesn't reattach the click listener,
        // which needs 0x4.
        long bindingFlag = dirtyFlags & 0x7L;

        if (bindingFlag == 0) {
            selectedSort = 0;
        } else {
            LiveData<Integer> selectedSortOption = null;
            if (model != null) {
                selectedSortOption = model.getSortOption();
            }
            // Slot 0 is re-pointed at the current model's LiveData, or dropped when there is none,
            // so later value changes reach onSelectedSortChanged.
            updateLiveDataRegistration(0, selectedSortOption);
            // A missing model, LiveData or value unboxes to 0.
            selectedSort = ViewDataBinding.safeUnbox(selectedSortOption != null ? selectedSortOption.getValue() : null);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            submitButton.setOnClickListener(sortClickListener);
        }
        if (bindingFlag != 0) {
            // Checks the radio button whose view id equals selectedSort.
            RadioGroupBindingAdapter.setCheckedButton(sortGroup, selectedSort);
        }
    }

    @Override
    public void setSortModel(TestReportsViewModel model) {
        // Slot 1 observes the model so its notifications reach onSortViewModelChanged.
        updateRegistration(1, model);
        mSortModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone lies inside the 0x7 mask, so one full pass both attaches the listener and
            // syncs the checked button.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedSortChanged((LiveData<Integer>) object, fieldId);
            case 1:
                return onSortViewModelChanged((TestReportsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setSortModel((TestReportsViewModel) variable);
            return true;
        }
        return false;
    }
}
