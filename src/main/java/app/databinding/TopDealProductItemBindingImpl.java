/*
 * Binds a top-deal product card. A TopDealProduct and three view models fill an image, two texts
 * and two included bindings, and a click on the card is sent to the shop model. Setters store each
 * variable, set its dirty bit and request a rebind; the three view models are also registered as
 * observables, so a change they report through onFieldChange marks the same bit. executeBindings
 * takes and clears the bits, derives values from the product, writes only the views whose inputs
 * changed, and then runs the included bindings at once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.mellatec.android.BR;
import de.mellatec.android.R;

public class TopDealProductItemBindingImpl extends TopDealProductItemBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (contentLayout) contains two included layouts, placed in slots 5 and 6; the size
        // 9 matches the array length given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"overlay_eu_label_small", "overlay_deal_badges_small_horizontal"},
            new int[] {5, 6},
            new int[] {de.mellatec.android.R.layout.overlay_eu_label_small, de.mellatec.android.R.layout.overlay_deal_badges_small_horizontal});
        // Slots 7 and 8 are found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.top_deal_product_minprice_container, 7);
        sViewsWithIds.put(de.mellatec.android.R.id.top_deal_product_minprice_prefix, 8);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    private final View.OnClickListener mCardClickListener;

    /**
     * Array of 9: slot 0 is the root CardView, slot 1 its content layout, and slots 5 and 6 the
     * included bindings.
     */
    public TopDealProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopDealProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives the ids 0 to 4: the two included bindings and the deal, shop
        // and price models, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (app.databinding.FilterSummaryBinding) bindings[6]
            , (app.databinding.ProductInfoBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView2 = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView2.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Links both included bindings to this one as their parent binding.
        setContainedBinding(this.includeShopInfo);
        setContainedBinding(this.includeRating);
        this.productImage.setTag(null);
        this.productTitle.setTag(null);
        this.shippingText.setTag(null);
        setRootTag(root);
        // listeners
        mCardClickListener = new callback.ClickHandler(this, 1);
        // Sets the flags to 0x40 alone, replacing the all-ones start value. The click listener
        // above has to exist before this call, because the 0x40 pass installs it on the card.
        invalidateAll();
    }

    /**
     * Also invalidates the included bindings, so their own views are written again and not only
     * this binding's.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        includeRating.invalidateAll();
        includeShopInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding has dirty flags; this
     * binding's flags are checked under the lock, and the included ones through their own methods.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRating.hasPendingBindings()) {
            return true;
        }
        if (includeShopInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by variable id. An unknown id returns false, and an object of the wrong type throws
     * ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setShopViewModel((app.lastseen.TopDealsViewModel) variable);
        }
        else if (9 == variableId) {
            setDealViewModel((app.domain.deal.DealsViewModel) variable);
        }
        else if (19 == variableId) {
            setProduct((de.mellatec.android.cachedata.model.TopDealProduct) variable);
        }
        else if (11 == variableId) {
            setPriceViewModel((app.domain.product.EfficiencyLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(3, ...) stops observing the previous shop model and observes the new one
     * under local id 3, so a change it reports later reaches onChangeShopViewModel.
     */
    @Override
    public void setShopViewModel(@Nullable app.lastseen.TopDealsViewModel ShopViewModel) {
        updateRegistration(3, ShopViewModel);
        this.mShopViewModel = ShopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setDealViewModel(@Nullable app.domain.deal.DealsViewModel DealViewModel) {
        updateRegistration(2, DealViewModel);
        this.mDealViewModel = DealViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Unlike the three models, the product is not registered, so changes inside it appear only
     * after another setProduct call or invalidateAll.
     */
    @Override
    public void setProduct(@Nullable de.mellatec.android.cachedata.model.TopDealProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPriceViewModel(@Nullable app.domain.product.EfficiencyLabelViewModel PriceViewModel) {
        updateRegistration(4, PriceViewModel);
        this.mPriceViewModel = PriceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeRating.setLifecycleOwner(lifecycleOwner);
        includeShopInfo.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Returning true tells the base class to request a rebind; any id outside 0 to 4 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRating((app.databinding.ProductInfoBinding) object, fieldId);
            case 1 :
                return onChangeIncludeShopInfo((app.databinding.FilterSummaryBinding) object, fieldId);
            case 2 :
                return onChangeDealViewModel((app.domain.deal.DealsViewModel) object, fieldId);
            case 3 :
                return onChangeShopViewModel((app.lastseen.TopDealsViewModel) object, fieldId);
            case 4 :
                return onChangePriceViewModel((app.domain.product.EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to BR._all, which means the whole object changed; a
     * change reported for a single property id returns false and marks nothing.
     */
    private boolean onChangeIncludeRating(app.databinding.ProductInfoBinding IncludeRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeShopInfo(app.databinding.FilterSummaryBinding IncludeShopInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealViewModel(app.domain.deal.DealsViewModel DealViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopViewModel(app.lastseen.TopDealsViewModel ShopViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceViewModel(app.domain.product.EfficiencyLabelViewModel PriceViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; a setter that runs during the pass sets
        // new bits and requests another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productImageUrl = null;
        // Reads the variables once into locals, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        de.mellatec.android.cachedata.model.TopDealProduct product = mProduct;
        app.domain.deal.DealsViewModel dealViewModel = mDealViewModel;
        app.domain.product.EfficiencyLabelViewModel priceViewModel = mPriceViewModel;
        java.util.List productLabels = null;
        java.lang.String productShippingLabel = null;
        java.lang.String productEfficiencyLabelImageUrl = null;
        java.lang.Float productDealDiscountAbsolute = null;
        java.lang.Float productMinPrice = null;
        boolean productIsDealDiscount = false;
        io.objectbox.relation.ToMany productEfficiencyLabels = null;
        java.lang.String formattedMinPrice = null;
        // 0 is View.VISIBLE, so the included badge view stays visible when no deal model is set.
        int productIsDealDiscount2Visibility = 0;
        boolean productIsDealDiscountTopMarker = false;
        java.lang.Integer productIsDealDiscount2 = null;

        // 0x64 covers invalidate 0x40, product 0x20 and deal model 0x4, the inputs to the badge
        // visibility; the inner 0x60 narrows to values that come only from the product. Example:
        // after setDealViewModel alone the flags are 0x4, and 0x4 & 0x64 is non-zero but 0x4 &
        // 0x60 is 0, so only the visibility is recomputed.
        if ((dirtyFlags & 0x64L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                // A null product leaves every derived value null or false, and the views below
                // then receive those values.
                productImageUrl = ((product != null) ? product.getImageUrl() : null);
                productShippingLabel = ((product != null) ? product.getDisplayName() : null);
                productDealDiscountAbsolute = ((product != null) ? product.getDealDiscountAbsolute() : null);
                productEfficiencyLabelImageUrl = ((product != null) ? product.getEfficiencyLabelImageUrl() : null);
                productIsDealDiscount = ((product != null) ? product.getDealDiscountHotMarker() : false);
                productIsDealDiscountTopMarker = ((product != null) ? product.getDealDiscountTopMarker() : false);
                productMinPrice = ((product != null) ? product.getMinPrice() : null);
                productLabels = ((product != null) ? product.getCategoryTags() : null);
                productEfficiencyLabels = ((product != null) ? product.efficiencyLabels : null);

                // Formats the min price with R.string.price_formatted through productTitle's
                // resources, and passes the value even when it is null.
                formattedMinPrice = productTitle.getResources().getString(R.string.price_formatted, productMinPrice);
            }

            // the deal view model decides whether the badges are shown
            productIsDealDiscount2 = ((product != null) ? product.getDealDiscount() : null);
            // Sits outside the 0x60 block because a new deal model alone must also recompute the
            // visibility, so getDealDiscount is read again here for that case.
            if (dealViewModel != null) {
                productIsDealDiscount2Visibility = dealViewModel.visibleIfNotNull(productIsDealDiscount2);
            }
        }
        // 0x40 is set only by invalidateAll, so the card listener is installed at construction and
        // again after each full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView2.setOnClickListener(mCardClickListener);
        }
        // Uses the same mask as the visibility computation above, so the visibility is written
        // whenever it was recomputed.
        if ((dirtyFlags & 0x64L) != 0) {

            this.includeShopInfo.getRoot().setVisibility(productIsDealDiscount2Visibility);
        }
        // Written only when the product changed or a full invalidation ran; a change to the deal
        // or price model alone leaves these views untouched.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeShopInfo.setItemCount(productIsDealDiscount2);
            this.includeShopInfo.setPriceValue(productDealDiscountAbsolute);
            this.includeShopInfo.setHasDiscount(productIsDealDiscount);
            this.includeShopInfo.setIsSelected(productIsDealDiscountTopMarker);
            this.includeRating.setCaption(productEfficiencyLabelImageUrl);
            this.includeRating.setEnergyLabels(productEfficiencyLabels);
            this.includeRating.setHeatingLabels(productLabels);
            app.ui.dialog.ViewBindings.loadImage(this.productImage, productImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, formattedMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, productShippingLabel);
        }
        // 0x44: the deal model is passed to the included binding when it changed or the whole
        // binding was invalidated.
        if ((dirtyFlags & 0x44L) != 0) {

            this.includeShopInfo.setPriceRange(dealViewModel);
        }
        // 0x50: the price model reaches the rating binding when it changed or on a full
        // invalidation.
        if ((dirtyFlags & 0x50L) != 0) {

            this.includeRating.setViewModel(priceViewModel);
        }
        // Runs the included bindings' pending updates now, so the values set on them above take
        // effect in this same pass and not at their own later rebind.
        executeBindingsOn(includeRating);
        executeBindingsOn(includeShopInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // product
        de.mellatec.android.cachedata.model.TopDealProduct product = mProduct;
        // shopViewModel
        app.lastseen.TopDealsViewModel shopViewModel = mShopViewModel;
        // shopViewModel != null
        boolean shopViewModelJavaLangObjectNull = false;



        // A null shop model makes the click do nothing, and the product is passed as it is,
        // possibly null. The shop model's flag 0x8 appears in none of the executeBindings masks;
        // the model is read only here, at click time.
        shopViewModelJavaLangObjectNull = (shopViewModel) != (null);
        if (shopViewModelJavaLangObjectNull) {




            shopViewModel.openDeal(product);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeRating
        flag 1 (0x2L): includeShopInfo
        flag 2 (0x4L): dealViewModel
        flag 3 (0x8L): shopViewModel
        flag 4 (0x10L): priceViewModel
        flag 5 (0x20L): product
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
