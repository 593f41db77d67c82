/*
 * Concrete badge binding built on FilterSummaryBinding. Three badge layouts open an info dialog
 * when clicked. The min-price text and the visibility of two layouts are computed from an item
 * count, a selection flag, a discount flag and a DealsViewModel. Each setter stores its value,
 * sets a dirty bit, notifies observers and requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, then updates only the views whose inputs changed, using masks that all
 * include the full-rebind bit 32.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.domain.deal.DealsViewModel;
import app.ui.dialog.InfoDialogs;
import de.mellatec.android.BR;
import de.mellatec.android.R;

public class TopDealItemBinding extends FilterSummaryBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Two label views known only by id take slots 5 and 6; the other slots come from tags in
        // the layout, which is why the bindings array has 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_deal_product_badge_hot_deal_label, 5);
        sViewsWithIds.put(R.id.top_deal_product_badge_top_deal_label, 6);
    }

    /**
     * Each callback is a ClickHandler that calls back into onClick with its source id: 1 for
     * discount, 2 for hot deal, 3 for top price.
     */
    private final View.OnClickListener mHotDealCallback;
    private final View.OnClickListener mTopPriceCallback;
    private final View.OnClickListener mDealDiscountCallback;
    // Dirty bits: 1 priceRange, 2 itemCount, 4 isSelected, 8 hasDiscount, 32 full rebind
    private long mDirtyFlags = -1L;

    public TopDealItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private TopDealItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot numbers, so slot 5 is passed before
        // slot 4.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ConstraintLayout) bindings[1],
                (TextView) bindings[2], (ConstraintLayout) bindings[3],
                (TextView) bindings[5], (ConstraintLayout) bindings[4],
                (TextView) bindings[6]);

        // Clears the binding tags left on these views by the layout, while setRootTag then ties
        // the root to this binding.
        this.container.setTag(null);
        this.minPriceLayout.setTag(null);
        this.minPriceText.setTag(null);
        this.maxPriceLayout.setTag(null);
        this.ratingLayout.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onClick, or a click shows no dialog.
        this.mHotDealCallback = new ClickHandler(this, 2);
        this.mTopPriceCallback = new ClickHandler(this, 3);
        this.mDealDiscountCallback = new ClickHandler(this, 1);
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
            // 32 is the full-rebind bit, and every mask in executeBindings contains it, so every
            // view update runs.
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variableValue) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItemCount((Integer) variableValue);
        } else if (8 == variableId) {
            setIsSelected((Boolean) variableValue);
        } else if (7 == variableId) {
            setHasDiscount((Boolean) variableValue);
        } else if (6 == variableId) {
            // Id 6 only stores the price; setPriceValue sets no bit, and executeBindings never
            // reads it.
            setPriceValue((Float) variableValue);
        } else if (54 == variableId) {
            setPriceRange((DealsViewModel) variableValue);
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
                return onChangePriceRange((DealsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceRange(
            final DealsViewModel object, final int fieldId) {
        // Only a whole-object change counts; it sets bit 1, which both visibility masks, 45 and
        // 41, include.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                InfoDialogs infoDialogs = InfoDialogs.INSTANCE;
                if (infoDialogs != null)
                    infoDialogs.showInfo(getRoot().getContext(), minPriceLayout.getResources().getString(R.string.deal_discount_title),minPriceLayout.getResources().getString(R.string.deal_discount_hint));
                break;
            }
            case 2: {
                InfoDialogs infoDialogs = InfoDialogs.INSTANCE;
                if (infoDialogs != null)
                    infoDialogs.showInfo(getRoot().getContext(), maxPriceLayout.getResources().getString(R.string.hotdeal_title),maxPriceLayout.getResources().getString(R.string.hotdeal_hint));
                break;
            }
            case 3: {
                InfoDialogs infoDialogs = InfoDialogs.INSTANCE;
                if (infoDialogs != null)
                    infoDialogs.showInfo(getRoot().getContext(), ratingLayout.getResources().getString(R.string.top_price_title),ratingLayout.getResources().getString(R.string.top_price_hint));
                break;
            }
        }
    }

    @Override
    public void setItemCount(@Nullable Integer itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // notifyPropertyChanged tells observers of this binding, and requestRebind schedules
        // executeBindings for the bit set just before.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHasDiscount(@Nullable Boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPriceValue(@Nullable Float priceValue) {
        this.priceValue = priceValue;
    }

    @Override
    public void setPriceRange(@Nullable DealsViewModel priceRange) {
        // updateRegistration puts the new model in local slot 0, so onFieldChange case 0 tracks it
        // and a previous model stops reporting; null leaves the slot empty.
        updateRegistration(0, priceRange);
        this.priceRange = priceRange;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and zeroed in one locked step, so a setter called during the pass
        // marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer itemCount = this.itemCount;
        Boolean isSelected = this.isSelected;
        String minPriceTextAndroidStringDiscountItemCount = null;
        Boolean hasDiscount = this.hasDiscount;
        int priceRangeInvisibleIf = 0;
        int maxPriceLayoutViewVISIBLEInvisibleIfHasDiscount = 0;
        DealsViewModel priceRange = this.priceRange;
        // 34 is 32 plus 2: the text is rebuilt on a full rebind or an item-count change.
        if ((dirtyFlags & 34L) != 0) {
            minPriceTextAndroidStringDiscountItemCount = this.minPriceText.getResources().getString(R.string.discount, itemCount);
        }
        // 45 is 32 plus 8, 4 and 1: a full rebind, a selection, discount or model change
        // recomputes the rating layout visibility.
        if ((dirtyFlags & 45L) != 0) {
            // safeUnbox turns a null Boolean into false.
            boolean isSelectedValue = ViewDataBinding.safeUnbox(isSelected);
            boolean hasDiscountValue = ViewDataBinding.safeUnbox(hasDiscount);
            // With no model, the visibility stays 0, which is View.VISIBLE.
            if (priceRange != null) {
                priceRangeInvisibleIf = priceRange.visibleIfAndNotOther(isSelectedValue, hasDiscountValue);
            }
            // 41 leaves out bit 4, so a selection-only change, flags 4, gives 4 & 41 = 0 and the
            // max-price visibility is neither recomputed nor applied.
            if ((dirtyFlags & 41L) != 0 && priceRange != null) {
                maxPriceLayoutViewVISIBLEInvisibleIfHasDiscount = priceRange.visibleIf(hasDiscountValue);
            }
        }
        // The listeners never change, so they are attached only on a full rebind, such as the one
        // invalidateAll triggers in the constructor.
        if ((dirtyFlags & 32L) != 0) {
            this.minPriceLayout.setOnClickListener(this.mDealDiscountCallback);
            this.maxPriceLayout.setOnClickListener(this.mHotDealCallback);
            this.ratingLayout.setOnClickListener(this.mTopPriceCallback);
        }
        if ((dirtyFlags & 34L) != 0) {
            TextViewBindingAdapter.setText(this.minPriceText, minPriceTextAndroidStringDiscountItemCount);
        }
        if ((dirtyFlags & 41L) != 0) {
            this.maxPriceLayout.setVisibility(maxPriceLayoutViewVISIBLEInvisibleIfHasDiscount);
        }
        if ((dirtyFlags & 45L) != 0) {
            // Applied under the same mask of 45 that computed the value, so a stale value is never
            // written.
            this.ratingLayout.setVisibility(priceRangeInvisibleIf);
        }
    }
}
