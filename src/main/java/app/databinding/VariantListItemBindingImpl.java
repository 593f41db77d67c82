/*
 * Binds one product-variant row from a Product and several view models: image, formatted minimum
 * price, short name, rating bar with review count, a compare check box, a noted check box and two
 * included layouts for deal and label data. Setters store a variable, set a dirty bit and request
 * a rebind. The view models and two StateFlows are registered so that their changes also set bits.
 * executeBindings clears the bits under the lock, recomputes only the affected values and pushes
 * them to the views and the included bindings, then runs those bindings' pending work. The compare
 * and noted states come from StateFlows looked up by product id, so both are fetched again
 * whenever the product or the owning model changes. Three ClickHandler listeners route card and
 * check-box clicks back to the view models.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Product;
import de.mellatec.android.ui.CheckBox;
import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import notes2.NotedEntityViewModel;
import productcompare.ProductCompareViewModel;
import productlist.ProductVariantsViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class VariantListItemBindingImpl extends VariantListItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve view slots; the ConstraintLayout at index 1 includes two layouts whose bindings
        // land in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"},
            new int[] {9, 10},
            new int[] {R.layout.overlay_deal_badges_small_horizontal, R.layout.overlay_eu_label_small});
        sViewsWithIds = new SparseIntArray();
        // variant_minprice_prefix has an id but no bound expression; slot 11 only makes it
        // reachable as a field.
        sViewsWithIds.put(R.id.variant_minprice_prefix, 11);
    }

    /**
     * Pending-update bits: 0x1 compare model, 0x2 deals model, 0x4 noted flow, 0x8 and 0x10 the
     * included bindings, 0x20 compare flow, 0x40 noted model, 0x80 variant model, 0x100 price
     * model, 0x200 product, 0x400 full rebind. The value is -1 until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout constraintLayout;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * mCallback5 serves the card, mCallback6 the second check box and mCallback7 the first; ids 1
     * to 3 select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    public VariantListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VariantListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 9
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[7]
            , (FilterSummaryBinding) bindings[9]
            , (ProductInfoBinding) bindings[10]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (RatingBar) bindings[4]
            , (TextView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Marks both included bindings as children of this one, so their rebinds are driven
        // through this binding.
        setContainedBinding(this.priceBinding);
        setContainedBinding(this.badgeBinding);
        this.card.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 3);
        // Only the full-rebind bit is set, so the first pass binds every view and attaches the
        // three click listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 2 and 5 are the StateFlows registered inside executeBindings; slots 0, 1, 6, 7 and
        // 8 are registered by the setters.
        switch (localFieldId) {
            case 0 :
                return onCompareChanged((ProductCompareViewModel) object, fieldId);
            case 1 :
                return onStatusChanged((DealsViewModel) object, fieldId);
            case 2 :
                return onFavoriteFlowChanged((StateFlow) object, fieldId);
            case 3 :
                return onEuLabelChanged((ProductInfoBinding) object, fieldId);
            case 4 :
                return onDealBadgesChanged((FilterSummaryBinding) object, fieldId);
            case 5 :
                return onStateFlowChanged((StateFlow) object, fieldId);
            case 6 :
                return onFavoritesChanged((NotedEntityViewModel) object, fieldId);
            case 7 :
                return onHandlerChanged((ProductVariantsViewModel) object, fieldId);
            case 8 :
                return onDisplayStateChanged((EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCompareChanged(ProductCompareViewModel Compare, int fieldId) {
        switch (fieldId) {
            // As in every handler here, only field id 0 marks the bit; other property ids return
            // false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(DealsViewModel Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFavoriteFlowChanged(StateFlow FavoriteFlow, int fieldId) {
        switch (fieldId) {
            // The noted StateFlow emitted; bit 0x4 makes executeBindings read its new value and
            // update the second check box.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEuLabelChanged(ProductInfoBinding EuLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDealBadgesChanged(FilterSummaryBinding DealBadges, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateFlowChanged(StateFlow StateFlow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The compare StateFlow emitted; bit 0x20 updates the first check box.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFavoritesChanged(NotedEntityViewModel Favorites, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHandlerChanged(ProductVariantsViewModel Handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x80 appears in no update mask of executeBindings; the variant model
                        // is only read when the card is clicked.
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDisplayStateChanged(EfficiencyLabelViewModel DisplayState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x100 hands the price model to badgeBinding again.
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps changes that arrive during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductCompareViewModel attribute = mAttribute;
        DealsViewModel badgeModel = mBadgeModel;
        NotedEntityViewModel variantList = mVariantList;
        Product product = mProduct;
        EfficiencyLabelViewModel priceModel = mPriceModel;
        boolean isInCompare = false;
        boolean productIsDealDiscountHotMarker = false;
        boolean productIsDealDiscountTopMarker = false;
        float combinedGrade = 0.0F;
        int ratingVisibility = 0;
        String efficiencyLabelImageUrl = null;
        java.lang.Integer dealDiscount = null;
        int visibleIfNotNullFloat = 0;
        boolean isNoted = false;
        String reviewCount = null;
        String minPriceText = null;
        java.lang.Float dealDiscountAbsolute = null;
        List tags = null;
        String imageUrl = null;
        List efficiencyLabels = null;
        String shortName = null;

        // 0x667 covers every bit that feeds a computed value: product, full rebind, deals model,
        // compare and noted models and both flows. Bits such as 0x80 or 0x100 skip the block.
        if ((dirtyFlags & 0x667L) != 0) {
            // 0x600 means product or full rebind; every value read directly from the product
            // depends on these.
            long productFlags = dirtyFlags & 0x600L;
            if (productFlags != 0) {
                java.lang.Float combinedGradeValue = null;
                java.lang.Integer ratingCount = null;
                java.lang.Float minPrice = null;
                // A null product leaves every value null or false; safeUnbox then gives grade 0
                // and count 0, which hides the rating.
                if (product != null) {
                    efficiencyLabelImageUrl = product.getEfficiencyLabelImageUrl();
                    dealDiscountAbsolute = product.getDealDiscountAbsolute();
                    tags = product.getCategoryTags();
                    combinedGradeValue = product.getCombinedGrade();
                    productIsDealDiscountTopMarker = product.getDealDiscountTopMarker();
                    imageUrl = product.getImageUrl();
                    efficiencyLabels = product.efficiencyLabels;
                    ratingCount = product.getRatingCount();
                    minPrice = product.getMinPrice();
                    productIsDealDiscountHotMarker = product.getDealDiscountHotMarker();
                    shortName = product.getShortName();
                }
                combinedGrade = ViewDataBinding.safeUnbox(combinedGradeValue);
                // read @string/count
                reviewCount = this.reviewCountText.getResources().getString(R.string.count, ratingCount);
                int ratingCountValue = ViewDataBinding.safeUnbox(ratingCount);
                // read @string/price_formatted
                minPriceText = this.titleText.getResources().getString(R.string.price_formatted, minPrice);
                // Example: ratingCount 12 makes hasRatings true and both rating views VISIBLE;
                // ratingCount 0 or null makes them INVISIBLE.
                boolean hasRatings = ratingCountValue > 0;
                if (productFlags != 0) {
                    dirtyFlags |= hasRatings ? 0x1000L : 0x800L;
                }
                // rating bar and review count keep their space when there are no ratings
                ratingVisibility = hasRatings ? View.VISIBLE : View.INVISIBLE;
            }
            // 0x602 adds the deals model, because the included layout's visibility depends on it
            // as well as on the product's discount.
            if ((dirtyFlags & 0x602L) != 0) {
                if (product != null) {
                    // read product.dealDiscount
                    dealDiscount = product.getDealDiscount();
                }
                // Without a deals model the result is 0, which equals View.VISIBLE, so the
                // included layout stays shown.
                visibleIfNotNullFloat = badgeModel != null ? badgeModel.visibleIfNotNull(dealDiscount) : 0;
            }
            if ((dirtyFlags & 0x665L) != 0) {
                // With no product the id stays 0, and both flows are then looked up for id 0.
                long productId = 0L;
                if (product != null) {
                    productId = product.getId();
                }
                // 0x644 means product, noted model, noted flow or full rebind.
                if ((dirtyFlags & 0x644L) != 0) {
                    StateFlow observeNotedEntityValue = null;
                    if (variantList != null) {
                        observeNotedEntityValue = variantList.observeNotedEntity(productId);
                    }
                    // Switches slot 2 to the flow for the current product, so later emissions
                    // reach onFavoriteFlowChanged; with a null flow nothing is observed in that
                    // slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observeNotedEntityValue);
                    // The current value is read at once, so the check box is set before any
                    // emission; a null flow or value reads as false.
                    isNoted = ViewDataBinding.safeUnbox(observeNotedEntityValue != null ? (java.lang.Boolean) observeNotedEntityValue.getValue() : null);
                }
                // 0x621 means product, compare model, compare flow or full rebind.
                if ((dirtyFlags & 0x621L) != 0) {
                    StateFlow stateFlow = null;
                    if (attribute != null) {
                        stateFlow = attribute.isInCompareFlow(productId);
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateFlow);
                    isInCompare = ViewDataBinding.safeUnbox(stateFlow != null ? (java.lang.Boolean) stateFlow.getValue() : null);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x621L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isInCompare);
        }
        // The listeners never change, so they are attached only on the full-rebind pass.
        if ((dirtyFlags & 0x400L) != 0) {
            this.checkBox.setOnClickListener(mCallback7);
            this.secondCheckBox.setOnClickListener(mCallback6);
            this.card.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x644L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, isNoted);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.priceBinding.getRoot().setVisibility(visibleIfNotNullFloat);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Deal fields go to priceBinding and label fields to badgeBinding, only when the
            // product changes or on a full rebind.
            this.priceBinding.setItemCount(dealDiscount);
            this.priceBinding.setPriceValue(dealDiscountAbsolute);
            this.priceBinding.setHasDiscount(productIsDealDiscountHotMarker);
            this.priceBinding.setIsSelected(productIsDealDiscountTopMarker);
            this.badgeBinding.setCaption(efficiencyLabelImageUrl);
            this.badgeBinding.setEnergyLabels(efficiencyLabels);
            this.badgeBinding.setHeatingLabels(tags);
            ViewBindings.loadImage(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.titleText, minPriceText);
            TextViewBindingAdapter.setText(this.subtitleText, shortName);
            RatingBarBindingAdapter.setRating(this.ratingBar, combinedGrade);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.reviewCountText, reviewCount);
            this.reviewCountText.setVisibility(ratingVisibility);
        }
        // The deals model is also handed to priceBinding whenever it changes.
        if ((dirtyFlags & 0x402L) != 0) {
            priceBinding.setPriceRange(badgeModel);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            badgeBinding.setViewModel(priceModel);
        }
        // Runs the included bindings' pending work after all their variables were set above, so
        // they update in the same pass as this row.
        ViewDataBinding.executeBindingsOn(priceBinding);
        ViewDataBinding.executeBindingsOn(badgeBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the card, 2 the second check box and 3 the first check box.
        switch(sourceId) {
            case 1: {
                ProductVariantsViewModel variant = mVariant;
                Product product = mProduct;
                // A card click passes the product to the variant model even when the product is
                // null.
                if (variant != null) {
                    variant.selectVariant(product);
                }
                break;
            }
            case 2: {
                NotedEntityViewModel variantList = mVariantList;
                Product product = mProduct;
                // The second check box passes the product to the noted model's
                // recordProductSearch.
                if (variantList != null) {
                    variantList.recordProductSearch(product);
                }
                break;
            }
            case 3: {
                ProductCompareViewModel attribute = mAttribute;
                Product product = mProduct;
                // A product is required because its id, name and image URL are passed along with
                // the fixed type string "product".
                if (attribute != null && product != null) {
                    attribute.addProduct(product.getId(), "product", product.getName(), product.getImageUrl());
                }
                break;
            }
        }
    }
    @Override
    public void setAttribute(ProductCompareViewModel Attribute) {
        // Slot 0 registration; its bit 0x1 makes the compare flow be looked up again for the
        // current product.
        updateRegistration(0, Attribute);
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setBadgeModel(DealsViewModel BadgeModel) {
        // Slot 1 registration; bit 0x2 refreshes the included layout's visibility and
        // priceBinding's range model.
        updateRegistration(1, BadgeModel);
        this.mBadgeModel = BadgeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setVariantList(NotedEntityViewModel VariantList) {
        // Bit 0x40 makes the noted flow be looked up again for the current product.
        updateRegistration(6, VariantList);
        this.mVariantList = VariantList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setProduct(Product Product) {
        // The product itself is not observed, so changes inside it appear only after this setter
        // runs again; bit 0x200 refreshes every product-derived view and both flows.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setVariant(ProductVariantsViewModel Variant) {
        // Its change bit drives no view update; the model is only read when the card is clicked.
        updateRegistration(7, Variant);
        this.mVariant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setPriceModel(EfficiencyLabelViewModel PriceModel) {
        updateRegistration(8, PriceModel);
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they observe under the same lifecycle
        // as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.priceBinding.setLifecycleOwner(lifecycleOwner);
        this.badgeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the row only reports idle when
        // both children are idle too.
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-rebind bit, which every update mask in executeBindings
                // includes, and invalidates both included bindings as well.
                mDirtyFlags = 0x400L;
        }
        priceBinding.invalidateAll();
        badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids not listed return false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (42 == variableId) {
            setAttribute((ProductCompareViewModel) variable);
        }
        else if (9 == variableId) {
            setBadgeModel((DealsViewModel) variable);
        }
        else if (38 == variableId) {
            setVariantList((NotedEntityViewModel) variable);
        }
        else if (53 == variableId) {
            setProduct((Product) variable);
        }
        else if (54 == variableId) {
            setVariant((ProductVariantsViewModel) variable);
        }
        else if (11 == variableId) {
            setPriceModel((EfficiencyLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
