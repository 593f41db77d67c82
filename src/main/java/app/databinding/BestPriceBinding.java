/*
 * Binds a best-price layout with three result cards to the fields of OfferDetailBinding, and it
 * has no bound variables or expressions. The static block maps each view id to a slot in the array
 * that mapBindings fills from the view tree. The private constructor then passes those slots, cast
 * to their widget types, to the superclass in the order its constructor expects. After
 * construction the only dirty state is the invalidate flag, and executeBindings just clears it
 * because no view takes a bound value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BestPriceBinding extends OfferDetailBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 42, and slot 0 is left for the root layout, which is why the
        // constructor asks mapBindings for an array of 43. The third card has no diff view, so its
        // ids run from 29 to 41, one entry fewer than the first card (1 to 14) and the second (15
        // to 28).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_result, 1);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_shop, 2);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_sum, 3);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_diff, 4);
        sViewsWithIds.put(de.mellatec.android.R.id.btn_bestprice_first, 5);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_expanded, 6);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_result_list, 7);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_footer, 8);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_net_sum, 9);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_net_price, 10);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_shipping, 11);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_shipping_costs, 12);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_all_sum, 13);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_first_all_price, 14);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_result, 15);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_shop, 16);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_sum, 17);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_diff, 18);
        sViewsWithIds.put(de.mellatec.android.R.id.btn_bestprice_second, 19);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_expanded, 20);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_result_list, 21);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_footer, 22);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_net_sum, 23);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_net_price, 24);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_shipping, 25);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_shipping_costs, 26);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_all_sum, 27);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_second_all_price, 28);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_result, 29);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_shop, 30);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_sum, 31);
        sViewsWithIds.put(de.mellatec.android.R.id.btn_bestprice_third, 32);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_expanded, 33);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_result_list, 34);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_footer, 35);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_net_sum, 36);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_net_price, 37);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_shipping, 38);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_shipping_costs, 39);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_all_sum, 40);
        sViewsWithIds.put(de.mellatec.android.R.id.bestprice_third_all_price, 41);
        sViewsWithIds.put(de.mellatec.android.R.id.show_bottom_shadow_of_last_card_view, 42);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Public entry point: walks root once with mapBindings and delegates to the private
     * constructor with the filled array.
     */
    public BestPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private BestPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are registered. The slots are passed in the
        // superclass's parameter order, not in slot order: the first card's all-price view (slot
        // 14) comes before its all-sum (slot 13). Most arguments share the TextView type, so
        // reordering them would still cast without error but would put the wrong view into each
        // superclass field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[32]
            , (android.view.View) bindings[42]
            );
        // Slot 0 is the root itself, typed as a ConstraintLayout, and its tag is cleared once
        // mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag marks root as belonging to this binding, so the binding can later be found
        // from the root view.
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x1 here and a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Assigns the single flag instead of OR-ing it in, because no other flag exists to keep;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run once, and true again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and stores nothing, because nothing here reads a variable;
     * returning true reports any id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With a local field count of 0 nothing is observed, so there is never a field change to act
     * on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only resets the dirty flags; no view is written because no view in this binding has a bound
     * value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
