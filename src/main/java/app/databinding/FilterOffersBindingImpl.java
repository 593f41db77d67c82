/*
 * Binds the offer-filter dialog layout. The constructor finds the label, separator and payment
 * list views by id and passes them to the superclass, and a long of dirty bits records whether a
 * rebind is pending. The two setters store the offer-filter model and the payment adapter. A
 * BR._all change reported for local field 0 sets bit 1, and executeBindings only clears the bits
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.filter.OfferDetailViewModel;
import app.domain.filter.PaymentMethodAdapter;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class FilterOffersBindingImpl extends DialogFilterOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so slots 0 to 3
        // account for the count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterOffersLabel, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.paymentFilterList, 3);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FilterOffersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private FilterOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that onFieldChange handles as
        // case 0; slots 1, 3 and 2 go to the label, list and separator in the superclass's
        // argument order.
        super(bindingComponent, root, 1, (TextView) bindings[1],
                (RecyclerView) bindings[3], (View) bindings[2]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variableValue) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (54 == variableId) {
            setOfferFilters((OfferDetailViewModel) variableValue);
        } else if (39 == variableId) {
            setSortOptions((PaymentMethodAdapter) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OfferDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(
            final OfferDetailViewModel object, final int fieldId) {
        // Only a whole-object change marks the binding dirty; a change to a single property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setOfferFilters(@Nullable OfferDetailViewModel offerFilters) {
        // Only stores the value; this setter sets no dirty bit and requests no rebind.
        this.offerFilters = offerFilters;
    }

    @Override
    public void setSortOptions(@Nullable PaymentMethodAdapter sortOptions) {
        this.sortOptions = sortOptions;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
