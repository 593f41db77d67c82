/*
 * Shows one NotedEntity and three view models on a card layout that includes two sub-layouts,
 * using the androidx data binding dirty-flag scheme. Setters and change callbacks set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock,
 * reads values from the entity and the view models, and writes only to the views whose bits are
 * set. It then runs the two included bindings in the same pass. A click on the card root goes
 * through a ClickHandler into _internalCallbackOnClick, which posts the current entity to the
 * NotedEntitiesViewModel. The bits are 0x1 euLabel, 0x2 dealBadges, 0x4 price model, 0x8 offer
 * state, 0x10 badges model, 0x20 entity and 0x40 full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NotedEntity;
import callback.ClickHandler;

public class OfferCardBinding extends NotedEntityHomeBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 11 binding slots, the same count passed to mapBindings. The view in slot 1
        // includes two layouts whose bindings land in slots 9 and 10. The constructor casts those
        // slots to FilterSummaryBinding and ProductInfoBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            1, new String[]{"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"}, new int[]{9, 10}, new int[]{R.layout.overlay_deal_badges_small_horizontal, R.layout.overlay_eu_label_small});
        // No views are registered by id here, so every slot comes from the layout's tagged views
        // and the includes above.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x40.
     * Every read and write of this field goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * This single root listener is created with source id 1, so the click callback has no need to
     * look at sourceId.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings fills an 11-slot array from root, and the private constructor then casts each
     * slot to its view type.
     */
    public OfferCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields. It matches the five cases, ids 0 to 4,
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (app.databinding.FilterSummaryBinding) bindings[9]
            , (app.databinding.ProductInfoBinding) bindings[10]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.unavailableText.setTag(null);
        this.image.setTag(null);
        this.unavailableIcon.setTag(null);
        this.priceText.setTag(null);
        this.priceContainer.setTag(null);
        this.productLabel.setTag(null);
        this.nameText.setTag(null);
        // Marks each included binding as contained in this one, so that a rebind request from an
        // include is routed up to this binding.
        setContainedBinding(dealBadges);
        setContainedBinding(euLabel);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 1);
        // Sets 0x40 so that the first executeBindings writes every view, including the click
        // listener, which is only attached under 0x40.
        invalidateAll();
    }

    /**
     * Each included binding keeps its own dirty state, which mDirtyFlags does not mirror, so both
     * includes are asked as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dealBadges.hasPendingBindings()) {
            return true;
        }
        if (euLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Every mask in executeBindings (0x6c, 0x60, 0x64,
     * 0x68, 0x44, 0x50) contains 0x40, so this one bit makes each branch run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        dealBadges.invalidateAll();
        euLabel.invalidateAll();
        requestRebind();
    }

    /**
     * Maps each observer's local id to its handler. A true result makes the base class schedule a
     * rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEuLabelBinding((app.databinding.ProductInfoBinding) object, fieldId);
            case 1:
                return onChangeDealBadgesBinding((app.databinding.FilterSummaryBinding) object, fieldId);
            case 2:
                return onChangePriceModel((app.domain.deal.DealsViewModel) object, fieldId);
            case 3:
                return onChangeOfferState((notes2.NotedEntitiesViewModel) object, fieldId);
            case 4:
                return onChangeBadgesModel((app.domain.product.EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the bit. A notification for one named property
     * returns false and causes no rebind.
     */
    private boolean onChangeDealBadgesBinding(app.databinding.FilterSummaryBinding DealBadges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEuLabelBinding(app.databinding.ProductInfoBinding EuLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is registered in setDealsViewModel. A whole-object change of the model marks
     * 0x4, which drives the dealBadges visibility and price range.
     */
    private boolean onChangePriceModel(app.domain.deal.DealsViewModel PriceModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is registered in setNotedEntitiesViewModel. A change marks 0x8, which
     * recomputes availability, the unavailable message and the related visibilities.
     */
    private boolean onChangeOfferState(notes2.NotedEntitiesViewModel OfferState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is registered in setEfficiencyLabelViewModel. A change marks 0x10, which only
     * resends the model to euLabel.
     */
    private boolean onChangeBadgesModel(app.domain.product.EfficiencyLabelViewModel BadgesModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both included bindings, so their LiveData observation follows the
     * same lifecycle as this card.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dealBadges.setLifecycleOwner(lifecycleOwner);
        euLabel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 19, 9, 54 and 11 go to the four setters below. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setNotedEntity((de.mellatec.android.userdata.model.NotedEntity) variable);
        }
        else if (9 == variableId) {
            setDealsViewModel((app.domain.deal.DealsViewModel) variable);
        }
        else if (54 == variableId) {
            setNotedEntitiesViewModel((notes2.NotedEntitiesViewModel) variable);
        }
        else if (11 == variableId) {
            setEfficiencyLabelViewModel((app.domain.product.EfficiencyLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The entity is not registered as an observable, so edits made inside it show only after this
     * setter is called again and sets 0x20.
     */
    @Override
    public void setNotedEntity(@Nullable de.mellatec.android.userdata.model.NotedEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the observer for local field 2 from the previous model to this one,
     * and a null model drops it. The new model's whole-object changes then reach
     * onChangePriceModel.
     */
    @Override
    public void setDealsViewModel(@Nullable app.domain.deal.DealsViewModel PriceModel) {
        updateRegistration(2, PriceModel);
        this.mPriceModel = PriceModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Registered as local field 3. Both availability and the click handler read mOfferState, so
     * the click path always uses the latest model even without a rebind.
     */
    @Override
    public void setNotedEntitiesViewModel(@Nullable notes2.NotedEntitiesViewModel OfferState) {
        updateRegistration(3, OfferState);
        this.mOfferState = OfferState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    /**
     * Registered as local field 4. Only the 0x50 branch reads it, to pass it on to euLabel.
     */
    @Override
    public void setEfficiencyLabelViewModel(@Nullable app.domain.product.EfficiencyLabelViewModel BadgesModel) {
        updateRegistration(4, BadgesModel);
        this.mBadgesModel = BadgesModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.mellatec.android.userdata.model.NotedEntity entity = mEntity;
        java.lang.String entityFName = null;
        java.lang.String offerStateGetUnavailableMessageEntity = null;
        java.lang.String entityWPMinPriceFormatted = null;
        java.lang.Float entityWPPrice = null;
        int visibilityVisibleVisible = 0;
        java.lang.String vmEntityOfferImgUrl = null;
        app.domain.product.EfficiencyLabelViewModel badgesModel = mBadgesModel;
        boolean entityWPIsOffer = false;
        boolean offerStateIsAvailableEntity = false;
        int priceModelVisibleIfNotNullEntityWPricesSize = 0;
        java.lang.Integer entityWPricesSize1 = null;
        app.domain.deal.DealsViewModel priceModel = mPriceModel;
        notes2.NotedEntitiesViewModel offerState = mOfferState;
        java.lang.String entityWPDescription = null;
        java.lang.Float entityWPMinPrice = null;
        java.lang.String entityWPObjectType = null;
        boolean entityWPHasDiscount = false;
        java.util.List entityEfficiencyLabelKeys = null;
        io.objectbox.relation.ToMany entityEfficiencyLabelImages = null;
        boolean entityWPSponsored = false;
        int offerStateIsAvailableEntityViewVISIBLEViewGONE = 0;
        int offerStateIsAvailableEntityViewGONEViewVISIBLE = 0;

        // 0x6c is 0x40|0x20|0x8|0x4, that is full, entity, offer state or price model: every case
        // that needs values read from the entity.
        if ((dirtyFlags & 0x6cL) != 0) {
            // 0x60 covers a full invalidate or a new entity. With a null entity every read stays
            // null or false. nameText is then cleared, and productLabel becomes VISIBLE because
            // entityWPIsOffer stays false.
            if ((dirtyFlags & 0x60L) != 0) {

                if (entity != null) {
                    // read entity.imageUrl
                    vmEntityOfferImgUrl = entity.getImageUrl();
                    // read entity.name
                    entityFName = entity.getName();
                    // read entity.price
                    entityWPPrice = entity.getDealDiscountAbsolute();
                    // read entity.description
                    entityWPDescription = entity.getEfficiencyLabelImageUrl();
                    // read entity.hasDiscount
                    entityWPHasDiscount = entity.getDealDiscountHotMarker();
                    // read entity.sponsored
                    entityWPSponsored = entity.getDealDiscountTopMarker();
                    // read entity.minPrice
                    entityWPMinPrice = entity.getMinPrice();
                    // read entity.efficiencyLabelKeys
                    entityEfficiencyLabelKeys = entity.getCategoryTags();
                    // read entity.efficiencyLabelImages
                    entityEfficiencyLabelImages = entity.getEfficiencyLabels();
                    // read entity.objectType
                    entityWPObjectType = entity.getObjectType();
                }
                // read priceText.getResources().getString(R.string.price_formatted, entity.minPrice)
                entityWPMinPriceFormatted = priceText.getResources().getString(R.string.price_formatted, entityWPMinPrice);
                // read "offer".equals(entity.objectType)
                if (entityWPObjectType != null) {
                    // The null check keeps a missing objectType from throwing. For example, the
                    // value "offer" makes productLabel GONE, and any other value leaves it
                    // VISIBLE.
                    entityWPIsOffer = entityWPObjectType.equals("offer");
                }
                if ((dirtyFlags & 0x60L) != 0) {
                        if (entityWPIsOffer) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                // read "offer".equals(entity.objectType) ? View.GONE : View.VISIBLE
                visibilityVisibleVisible = entityWPIsOffer ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x64 contains 0x20 and 0x40, so every 0x60 pass also reads getDealDiscount. The
            // setItemCount call below therefore never receives a stale value.
            if ((dirtyFlags & 0x64L) != 0) {

                if (entity != null) {
                    // read entity.pricesSize
                    entityWPricesSize1 = entity.getDealDiscount();
                }
            }
        }
        // The int returned by visibleIfNotNull is used as a View visibility. With a null
        // priceModel it stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {

                if (priceModel != null) {
                    priceModelVisibleIfNotNullEntityWPricesSize = priceModel.visibleIfNotNull(entityWPricesSize1);
                }
            }
        // 0x68 covers full, entity or offer state, because availability depends on both the entity
        // and the offer-state model. With a null offerState, availability is false and the message
        // stays null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (offerState != null) {
                    offerStateIsAvailableEntity = offerState.isAvailable(entity);
                    offerStateGetUnavailableMessageEntity = offerState.getUnavailableMessage(entity);
                }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (offerStateIsAvailableEntity) {
                            dirtyFlags |= 0x500L;
                        }
                    else {
                            dirtyFlags |= 0x280L;
                        }
                    }

            // read offerState.isAvailable(entity) ? View.VISIBLE : View.GONE
                offerStateIsAvailableEntityViewVISIBLEViewGONE = offerStateIsAvailableEntity ? android.view.View.VISIBLE : android.view.View.GONE;
            // read offerState.isAvailable(entity) ? View.GONE : View.VISIBLE
                offerStateIsAvailableEntityViewGONEViewVISIBLE = offerStateIsAvailableEntity ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listener is attached only on a full invalidate. It reads its fields when clicked, so
        // it needs no re-attachment when they change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback10);
        }
        // The two visibilities are complements. When available, priceContainer is VISIBLE while
        // unavailableText and unavailableIcon are GONE; when unavailable, the reverse holds.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unavailableText, offerStateGetUnavailableMessageEntity);
            this.unavailableText.setVisibility(offerStateIsAvailableEntityViewGONEViewVISIBLE);
            this.unavailableIcon.setVisibility(offerStateIsAvailableEntityViewGONEViewVISIBLE);
            this.priceContainer.setVisibility(offerStateIsAvailableEntityViewVISIBLEViewGONE);
        }
        // Values for the includes go through their setters here and are applied when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x60L) != 0) {
            // The image URL is handed to ViewBindings.loadImage.
            app.ui.dialog.ViewBindings.loadImage(image, vmEntityOfferImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, entityWPMinPriceFormatted);
            this.productLabel.setVisibility(visibilityVisibleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityFName);
            this.dealBadges.setItemCount(entityWPricesSize1);
            this.dealBadges.setPriceValue(entityWPPrice);
            this.dealBadges.setHasDiscount(entityWPHasDiscount);
            this.dealBadges.setIsSelected(entityWPSponsored);
            this.euLabel.setCaption(entityWPDescription);
            this.euLabel.setCoolingLabels(entityEfficiencyLabelImages);
            this.euLabel.setHeatingLabels(entityEfficiencyLabelKeys);
        }
        // Shares the 0x64 mask with the read of entityWPricesSize1, so the visibility is
        // recomputed whenever either the entity or the price model changes.
        if ((dirtyFlags & 0x64L) != 0) {
           this.dealBadges.getRoot().setVisibility(priceModelVisibleIfNotNullEntityWPricesSize);
        }
        // 0x44 is a full invalidate or a price model change.
        if ((dirtyFlags & 0x44L) != 0) {
            this.dealBadges.setPriceRange(priceModel);
        }
        // 0x50 is a full invalidate or a badges model change.
        if ((dirtyFlags & 0x50L) != 0) {
            this.euLabel.setViewModel(badgesModel);
        }
        // Both includes run after their variables have been set above, so the new values reach
        // their views in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dealBadges);
        androidx.databinding.ViewDataBinding.executeBindingsOn(euLabel);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // entity
        NotedEntity entity = mEntity;
        // offerState
        notes2.NotedEntitiesViewModel offerState = mOfferState;

        // The fields are copied to locals before use. A null offerState makes the click do
        // nothing, while a null entity is still passed to postItem.
        if (offerState != null) {
            offerState.postItem(entity);
        }
    }
}
