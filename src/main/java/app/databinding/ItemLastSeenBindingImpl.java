/*
 * Binds a last-seen product entry to a card with a thumbnail, price, title, rating, two checkboxes
 * and two included panels, and turns three clicks into view-model calls. Each setter stores its
 * variable, ORs one bit into mDirtyFlags and requests a rebind; the observed view models and two
 * StateFlows set their bits through onFieldChange. executeBindings takes a copy of the bits,
 * derives values only for the masks that are set, writes them to the views, pushes panel values
 * into the included bindings and lets those run last. The entry itself is not observed, so its
 * fields reach the views only when setLastSeen is called again or everything is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.mellatec.android.BR;
import io.objectbox.relation.ToMany;

import kotlinx.coroutines.flow.StateFlow;

public class ItemLastSeenBindingImpl
        extends ItemLastSeenBinding
        implements callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final android.util.SparseIntArray VIEWS;

    /**
     * Bits: 0x1 offer, 0x2 noted flow, 0x4 imageLoader, 0x8 actionPanel, 0x10 infoPanel, 0x20
     * review, 0x40 in-compare flow, 0x80 product, 0x100 ratingData, 0x200 lastSeen, 0x400 full
     * rebind. For observed slot n the bit is 1 << n; for example, slot 7 gives 0x80. Starting at
     * -1 keeps the binding pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener callback1;

    private final android.view.View.OnClickListener callback2;

    private final android.view.View.OnClickListener callback3;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // Both included layouts sit inside slot 1, the inner ConstraintLayout, and take binding
        // slots 10 and 11. That is why mapBindings needs 12 slots.
        INCLUDES.setIncludes(1, new String[]{"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"}, new int[]{10, 11}, new int[]{de.mellatec.android.R.layout.overlay_deal_badges_small_horizontal, de.mellatec.android.R.layout.overlay_eu_label_small});
        VIEWS = null;
    }

    public ItemLastSeenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
    }

    private ItemLastSeenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observed local-field slots, 0 to 8, match the onFieldChange switch. The casts place
        // the card at slot 0, the thumbnail at 2, the two checkboxes at 8 and 9 and the included
        // panels at 10 and 11.
        super(bindingComponent, root, 9
                , (de.mellatec.android.ui.CheckBox) bindings[9]
                , (de.mellatec.android.ui.CheckBox) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RatingBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (FilterSummaryBinding) bindings[10]
                , (ProductInfoBinding) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.favoriteBox.setTag(null);
        this.compareBox.setTag(null);
        this.thumbnail.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.ratingBar.setTag(null);
        this.shopText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(this.infoPanel);
        setContainedBinding(this.actionPanel);
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new callback.ClickHandler(this, 1);
        // Together with callback1, the source ids 1, 2 and 3 select the card, compare-box and
        // favorite-box branches in _internalCallbackOnClick.
        this.callback2 = new callback.ClickHandler(this, 2);
        this.callback3 = new callback.ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, the full-rebind bit. It is part of every mask in executeBindings
            // except the derived 0x20000 check.
            mDirtyFlags = 1024;
        }
        // The includes are invalidated too, so a full rebind also refreshes everything they bind.
        infoPanel.invalidateAll();
        actionPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included panel counts, because executeBindings is what runs those
        // panels.
        if (infoPanel.hasPendingBindings()) {
            return true;
        }
        if (actionPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        if (42 == variableId) {
            setOffer((productcompare.ProductCompareViewModel) variable);
        }
        else if (19 == variableId) {
            setLastSeen((de.mellatec.android.userdata.model.LastSeenEntity) variable);
        }
        else if (9 == variableId) {
            setImageLoader((app.domain.deal.DealsViewModel) variable);
        }
        else if (38 == variableId) {
            setReview((notes2.NotedEntityViewModel) variable);
        }
        else if (54 == variableId) {
            setProduct((lastseen.LastSeenViewModel) variable);
        }
        else if (11 == variableId) {
            setRatingData((app.domain.product.EfficiencyLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(productcompare.ProductCompareViewModel Offer) {
        updateRegistration(0, Offer);
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLastSeen(de.mellatec.android.userdata.model.LastSeenEntity LastSeen) {
        // There is no updateRegistration here. The entry is a plain object, so only another call
        // to this setter (bit 0x200) or invalidateAll refreshes the views from it.
        this.lastSeen = LastSeen;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setImageLoader(app.domain.deal.DealsViewModel ImageLoader) {
        updateRegistration(2, ImageLoader);
        this.imageLoader = ImageLoader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setReview(notes2.NotedEntityViewModel Review) {
        updateRegistration(5, Review);
        this.review = Review;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setProduct(lastseen.LastSeenViewModel Product) {
        // The product is read only by the card click. Bit 0x80 is in no mask in executeBindings,
        // so setting it rebinds nothing but the includes.
        updateRegistration(7, Product);
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setRatingData(app.domain.product.EfficiencyLabelViewModel RatingData) {
        // Bit 0x100 feeds only the 0x500 mask, which hands this view model to actionPanel.
        updateRegistration(8, RatingData);
        this.mRatingData = RatingData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so their own lifecycle-bound observations work.
        super.setLifecycleOwner(lifecycleOwner);
        infoPanel.setLifecycleOwner(lifecycleOwner);
        actionPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks its slot's bit, and returning true tells the base class that a rebind is
        // needed. Slots 1 and 6 are the StateFlows registered during executeBindings, not setter
        // variables.
        switch (localFieldId) {
            case 0 :
                return onOfferChanged((productcompare.ProductCompareViewModel) object, fieldId);
            case 1 :
                return onNotedFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onImageLoaderChanged((app.domain.deal.DealsViewModel) object, fieldId);
            case 3 :
                return onActionPanelChanged((ProductInfoBinding) object, fieldId);
            case 4 :
                return onInfoPanelChanged((FilterSummaryBinding) object, fieldId);
            case 5 :
                return onReviewChanged((notes2.NotedEntityViewModel) object, fieldId);
            case 6 :
                return onInCompareFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onProductChanged((lastseen.LastSeenViewModel) object, fieldId);
            case 8 :
                return onRatingDataChanged((app.domain.product.EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onOfferChanged(productcompare.ProductCompareViewModel Offer, int fieldId) {
        // As in the other handlers below, only a whole-object notification counts; single-property
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This fires when the noted StateFlow in slot 1 emits. Bit 0x2 is in the 0x622 mask, which
     * re-reads that flow and re-checks the compare box.
     */
    private boolean onNotedFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> NotedFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageLoaderChanged(app.domain.deal.DealsViewModel ImageLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionPanelChanged(ProductInfoBinding ActionPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoPanelChanged(FilterSummaryBinding InfoPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onReviewChanged(notes2.NotedEntityViewModel Review, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This fires when the in-compare StateFlow in slot 6 emits, so the favorite box's checked
     * state is refreshed on the next pass.
     */
    private boolean onInCompareFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> InCompareFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductChanged(lastseen.LastSeenViewModel Product, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onRatingDataChanged(app.domain.product.EfficiencyLabelViewModel RatingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so setters that run later queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        productcompare.ProductCompareViewModel offer = this.offer;
        de.mellatec.android.userdata.model.LastSeenEntity lastSeen = this.lastSeen;
        app.domain.deal.DealsViewModel imageLoader = this.imageLoader;
        notes2.NotedEntityViewModel review = this.review;
        app.domain.product.EfficiencyLabelViewModel ratingData = this.mRatingData;
        java.lang.String lastSeenImageUrl = null;
        java.lang.String lastSeenTitle = null;
        java.lang.String lastSeenEfficiencyLabelImageUrl = null;
        java.lang.String lastSeenObjectType = null;
        java.lang.String stringRatingCount = null;
        java.lang.String stringPrice = null;
        java.lang.Integer lastSeenRatingCount = null;
        java.lang.Integer lastSeenDealDiscount = null;
        java.lang.Float lastSeenDealDiscountAbsolute = null;
        java.lang.Float lastSeenMinPrice = null;
        java.lang.Float lastSeenCombinedGrade = null;
        java.util.List lastSeenLabelList = null;
        ToMany lastSeenEfficiencyLabels = null;
        float lastSeenCombinedGradeValue = 0.0F;
        long lastSeenObjectId = 0L;
        int priceVisibility = 0;
        int ratingVisibility = 0;
        int infoPanelVisibility = 0;
        int titleVisibility = 0;
        boolean lastSeenDealDiscountHotMarker = false;
        boolean lastSeenDealDiscountTopMarker = false;
        boolean lastSeenMinPriceMissing = false;
        boolean inCompareFlowValue = false;
        boolean notedFlowValue = false;
        boolean hideTitle = false;

        // 0x667 covers the full rebind, lastSeen, offer, review, imageLoader and both flows. A
        // change to only actionPanel, infoPanel, product or ratingData skips all value derivation.
        if ((dirtyFlags & 0x667L) != 0) {

            if ((dirtyFlags & 0x600L) != 0) {

                    if (lastSeen != null) {
                        // read lastSeen.imageUrl
                        lastSeenImageUrl = lastSeen.getImageUrl();
                        // read lastSeen.title
                        lastSeenTitle = lastSeen.getDisplayName();
                        // read lastSeen.ratingCount
                        lastSeenRatingCount = lastSeen.getRatingCount();
                        // read lastSeen.dealDiscountAbsolute
                        lastSeenDealDiscountAbsolute = lastSeen.getDealDiscountAbsolute();
                        // read lastSeen.efficiencyLabelImageUrl
                        lastSeenEfficiencyLabelImageUrl = lastSeen.getEfficiencyLabelImageUrl();
                        // read lastSeen.dealDiscountHotMarker
                        lastSeenDealDiscountHotMarker = lastSeen.getDealDiscountHotMarker();
                        // read lastSeen.dealDiscountTopMarker
                        lastSeenDealDiscountTopMarker = lastSeen.getDealDiscountTopMarker();
                        // read lastSeen.minPrice
                        lastSeenMinPrice = lastSeen.getMinPrice();
                        // read lastSeen.labelList
                        lastSeenLabelList = lastSeen.getCategoryTags();
                        // read lastSeen.combinedGrade
                        lastSeenCombinedGrade = lastSeen.getCombinedGrade();
                        // read lastSeen.efficiencyLabels
                        lastSeenEfficiencyLabels = lastSeen.getEfficiencyLabels();
                    }

                    // safeUnbox turns a null count into 0, so a missing count is treated as no
                    // ratings. For example, a count of 0 or null makes both the rating bar and the
                    // count text INVISIBLE, which keeps their space, while a missing price uses
                    // GONE.
                    boolean lastSeenRatingCountPositive = ViewDataBinding.safeUnbox(lastSeenRatingCount) > 0;
                    // The formatted strings are built even when the count or price is null. In
                    // that case the views showing them are hidden below.
                    stringRatingCount = shopText.getResources().getString(de.mellatec.android.R.string.count, lastSeenRatingCount);
                    stringPrice = priceText.getResources().getString(de.mellatec.android.R.string.price_formatted, lastSeenMinPrice);
                    lastSeenMinPriceMissing = lastSeenMinPrice == null;
                    // A missing grade becomes 0.0 stars.
                    lastSeenCombinedGradeValue = ViewDataBinding.safeUnbox(lastSeenCombinedGrade);
                if((dirtyFlags & 0x600L) != 0) {
                    if(lastSeenMinPrice != null) {
                            // These bits are set on the local copy, not on mDirtyFlags, so they
                            // last only for this pass.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x20000 marks that the object type has to be checked below
                if((dirtyFlags & 0x600L) != 0) {
                    // The object type is read only when a price exists; without a price the title
                    // is hidden anyway.
                    if(lastSeenMinPriceMissing) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    priceVisibility = (lastSeenMinPrice != null) ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x600L) != 0) {
                    if(lastSeenRatingCountPositive) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    ratingVisibility = (lastSeenRatingCountPositive) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            if ((dirtyFlags & 0x663L) != 0) {
                // 0x663 is exactly 0x641 | 0x622, the masks of the two flow lookups that need this
                // id. With no entry the id stays 0, and the lookups use 0.
                if (lastSeen != null) {
                    // read lastSeen.objectId
                    lastSeenObjectId = lastSeen.getObjectId();
                }
                if ((dirtyFlags & 0x641L) != 0) {
                    StateFlow<java.lang.Boolean> inCompareFlow = null;
                    if (offer != null) {
                        inCompareFlow = offer.isInCompareFlow(lastSeenObjectId);
                    }
                    // Points observed slot 6 at the flow for the current id, so emissions from
                    // that flow set bit 0x40 and trigger a rebind.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, inCompareFlow);
                    // A missing offer, flow or value counts as unchecked.
                    inCompareFlowValue = ViewDataBinding.safeUnbox(inCompareFlow != null ? inCompareFlow.getValue() : null);
                }
            }

            // 0x604 lies within the outer 0x667 mask, so the discount is read whenever the
            // imageLoader or the entry changes.
            if ((dirtyFlags & 0x604L) != 0 && lastSeen != null) {
                // read lastSeen.dealDiscount
                lastSeenDealDiscount = lastSeen.getDealDiscount();
            }
        }

        if ((dirtyFlags & 0x604L) != 0 && imageLoader != null) {
            // Without an imageLoader the visibility keeps its initial 0, which is View.VISIBLE, so
            // the info panel stays shown.
            infoPanelVisibility = imageLoader.visibleIfNotNull(lastSeenDealDiscount);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            StateFlow<java.lang.Boolean> notedFlow = null;
            if (review != null) {
                notedFlow = review.observeNotedEntity(lastSeenObjectId);
            }
            // This follows the same pattern as the compare flow: slot 1 follows the noted flow for
            // the current id, and a missing review or value leaves the box unchecked.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, notedFlow);
            notedFlowValue = ViewDataBinding.safeUnbox(notedFlow != null ? notedFlow.getValue() : null);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (lastSeen != null) {
                // read lastSeen.objectType
                lastSeenObjectType = lastSeen.getObjectType();
            }
            if (lastSeenObjectType != null) {
                // For example, a non-null price with object type "offer" makes hideTitle true, so
                // titleText becomes GONE. Any other type, or no type, keeps the title visible.
                hideTitle = lastSeenObjectType.equals("offer");
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // without a price the title is hidden as well
            if (lastSeenMinPriceMissing) {
                hideTitle = true;
            }
            if (hideTitle) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            titleVisibility = (hideTitle) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x641L) != 0) {
            // The favorite box shows the in-compare flow, and its click (callback3) calls
            // offer.addProduct.
            CompoundButtonBindingAdapter.setChecked(this.favoriteBox, inCompareFlowValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full rebind. The handlers read the current
            // variables when clicked, so they need no rebinding when variables change.
            this.favoriteBox.setOnClickListener(callback3);
            this.compareBox.setOnClickListener(callback2);
            this.card.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            // The compare box shows the noted flow, and its click (callback2) goes to
            // review.recordLastSeen.
            CompoundButtonBindingAdapter.setChecked(this.compareBox, notedFlowValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            app.ui.dialog.ViewBindings.loadImage(this.thumbnail, lastSeenImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringPrice);
            this.priceText.setVisibility(priceVisibility);
            this.titleText.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, lastSeenTitle);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, lastSeenCombinedGradeValue);
            this.ratingBar.setVisibility(ratingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopText, stringRatingCount);
            this.shopText.setVisibility(ratingVisibility);
            // Panel values are pushed into the included bindings here. They take effect when
            // executeBindingsOn runs those bindings at the end.
            this.infoPanel.setItemCount(lastSeenDealDiscount);
            this.infoPanel.setPriceValue(lastSeenDealDiscountAbsolute);
            this.infoPanel.setHasDiscount(lastSeenDealDiscountHotMarker);
            this.infoPanel.setIsSelected(lastSeenDealDiscountTopMarker);
            this.actionPanel.setCaption(lastSeenEfficiencyLabelImageUrl);
            this.actionPanel.setCoolingLabels(lastSeenEfficiencyLabels);
            this.actionPanel.setHeatingLabels(lastSeenLabelList);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The visibility is set on the include's root view directly, outside the include's own
            // bindings.
            this.infoPanel.getRoot().setVisibility(infoPanelVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.infoPanel.setPriceRange(imageLoader);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.actionPanel.setViewModel(ratingData);
        }
        // The includes run last, so they see every value set above in this same pass.
        executeBindingsOn(infoPanel);
        executeBindingsOn(actionPanel);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                productcompare.ProductCompareViewModel offer = this.offer;
                de.mellatec.android.userdata.model.LastSeenEntity lastSeen = this.lastSeen;
                // Adding to the comparison needs both the offer view model and an entry; otherwise
                // the click does nothing.
                if (offer != null && lastSeen != null) {
                    offer.addProduct(lastSeen.getObjectId(), lastSeen.getObjectType(), lastSeen.getDisplayName(), lastSeen.getImageUrl());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                de.mellatec.android.userdata.model.LastSeenEntity lastSeen = this.lastSeen;
                notes2.NotedEntityViewModel review = this.review;
                if (review != null) {
                    // The entry may be null here; only a missing review skips the call.
                    review.recordLastSeen(lastSeen);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                de.mellatec.android.userdata.model.LastSeenEntity lastSeen = this.lastSeen;
                lastseen.LastSeenViewModel product = this.product;
                if (product != null) {
                    // As above, a null entry is passed on as is, and only a missing product skips
                    // the call.
                    product.postItem(lastSeen);
                }
                break;
            }
        }
    }
}
