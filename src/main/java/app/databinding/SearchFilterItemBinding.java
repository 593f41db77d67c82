/*
 * Binds one search filter value to a checkbox: its text comes from a name-and-count format string
 * and its checked state from the value's selected flag, and a click hands the value to the view
 * model's togglePaymentFilter. Only the view model is registered for observation; the filter value
 * is a plain value, so a changed selection shows only after setFilterValue or invalidateAll runs
 * again. Setters OR bits into dirtyFlags and executeBindings applies the matching views on the
 * next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.domain.filter.OfferDetailViewModel;
import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilterValue;

public class SearchFilterItemBinding extends PaymentMethodSelectionItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views; the two slots are the root layout, 0, and the
        // checkbox, 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Built once; attached to the checkbox only on a full pass (bit 0x4), and it calls back
     * onClick with source id 1.
     */
    private final View.OnClickListener clickListener;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty flags: 0x1 view model, 0x2 filter value, 0x4 all
    private long dirtyFlags = -1;

    public SearchFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchFilterItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // The 1 passed up is the single observed local field, the view model at index 0.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 alone matches both masks in executeBindings, 0x6 and 0x4, so text, checked state and the
     * click listener are all applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 sets the filter value and 54 the view model, the same ids their setters notify; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setFilterValue((de.mellatec.android.cachedata.model.search.SearchFilterValue) variable);
        }
        else if (54 == variableId) {
            setViewModel((OfferDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No registration is made, so only this call, through bit 0x2, refreshes the text and checked
     * state.
     */
    @Override
    public void setFilterValue(@Nullable SearchFilterValue FilterValue) {
        this.mFilterValue = FilterValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is tested by no branch of executeBindings; the view model is read only when the
     * checkbox is clicked.
     */
    @Override
    public void setViewModel(@Nullable OfferDetailViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OfferDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OfferDetailViewModel ViewModel, int fieldId) {
        // Only whole-object changes (BR._all) set the bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes during this pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String checkBoxText = null;
        int searchFilterValueGetCount = 0;
        boolean searchFilterValueIsSelected = false;
        de.mellatec.android.cachedata.model.search.SearchFilterValue filterValue = mFilterValue;
        java.lang.String searchFilterValueGetName = null;

        // 0x6 is filter value 0x2 and all 0x4. Example: setFilterValue gives 0x2, 0x2 & 0x6 = 0x2,
        // so text and checked state are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

                if (filterValue != null) {
                    // read searchFilterValue.getName()
                    searchFilterValueGetName = filterValue.getName();
                    // read searchFilterValue.getCount()
                    searchFilterValueGetCount = filterValue.getCount();
                }
                if (filterValue != null) {
                    // read searchFilterValue.isSelected()
                    searchFilterValueIsSelected = filterValue.getSelected();
                }
            // The format string receives the name, then the count; with a null filter value these
            // are null and 0, and the string is still formatted.
            checkBoxText = this.checkBox.getResources().getString(R.string.name_count, searchFilterValueGetName, searchFilterValueGetCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The checked state is pushed from getSelected() on each such pass, replacing
                // whatever state the checkbox's own click left.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, searchFilterValueIsSelected);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkBoxText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Set only on a full pass; the listener reads the current fields at click time.
                this.checkBox.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        SearchFilterValue filterValue = mFilterValue;
        OfferDetailViewModel viewModel = mViewModel;
        // Both fields were copied into locals once; a null filter value is passed on as is, and a
        // null view model makes the click do nothing.
        if (viewModel != null) {
            viewModel.togglePaymentFilter(filterValue);
        }
    }
}
