/*
 * Binds a card layout of offer views with no bound variables or expressions: image, name, minimum
 * price, shop logo, shipping costs, availability icon, variant group and three buttons. Its dirty
 * flag only records whether a rebind is due, and executeBindings clears it without changing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

public class BestPriceOfferBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the 13-entry bindings array. Slot 0 is the card root, which has
     * no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The single bit 0x1 means a rebind is due. Starting at -1 keeps hasPendingBindings true until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bestprice_offer_image, 1);
        sViewsWithIds.put(R.id.bestprice_offer_name, 2);
        sViewsWithIds.put(R.id.bestprice_offer_minprice, 3);
        sViewsWithIds.put(R.id.bestprice_offer_shop_logo, 4);
        sViewsWithIds.put(R.id.bestprice_offer_shipping_costs, 5);
        sViewsWithIds.put(R.id.availability_icon, 6);
        sViewsWithIds.put(R.id.btn_bestprice_offer_select, 7);
        sViewsWithIds.put(R.id.bestprice_offer_variant, 8);
        sViewsWithIds.put(R.id.bestprice_offer_variant_icon, 9);
        sViewsWithIds.put(R.id.bestprice_offer_variant_hint, 10);
        sViewsWithIds.put(R.id.btn_bestprice_offer_variant, 11);
        sViewsWithIds.put(R.id.btn_bestprice_voucher, 12);
    }

    public BestPriceOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    private BestPriceOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
        );
        // Clears the root card's tag once mapBindings has located it.
        this.card.setTag(null);
        setRootTag(root);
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
            // Sets the only bit, which executeBindings then clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

}
