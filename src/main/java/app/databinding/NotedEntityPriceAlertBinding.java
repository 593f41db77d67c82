/*
 * Binds one noted entity card to its price alert state. Setters store a variable and, under the
 * object lock, OR its bit into a shared dirty mask. executeBindings takes that mask and derives
 * texts, colors and visibilities from the current variables, adding derived bits to its local copy
 * as it goes so later steps know which branch applies (alert present or not, offer or not,
 * available or not, price lower or not). It then writes only to the views whose mask bits are set,
 * passes values into two included bindings and runs their pending work. Clicks on the card, the
 * small title and the alert toggle each go through a ClickHandler and end in
 * _internalCallbackOnClick, keyed by source id.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import app.pricealert.PriceAlertViewModel;
import app.ui.dialog.ViewBindings;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NotedEntity;
import de.mellatec.android.userdata.model.PriceAlert;
import io.objectbox.relation.ToMany;
import notes2.NotesViewModel;
import notes2.NotedEntitiesViewModel;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

/**
 * Extends NotedEntityItemBinding for its view fields and variables, and implements the click
 * callback so its ClickHandler instances can route clicks back here.
 */
public class NotedEntityPriceAlertBinding extends NotedEntityItemBinding implements callback.ClickHandler.ClickCallback {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the layouts included inside the view at bindings index 1: the two named
        // layouts become bindings at indices 15 and 16, out of 19 slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"},
            new int[] {15, 16},
            new int[] {R.layout.overlay_deal_badges_small_horizontal,
                R.layout.overlay_eu_label_small});
        // These views have ids but take no bound values; mapping puts btn_more at index 17 and
        // separator at index 18 so they can be passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_more, 17);
        sViewsWithIds.put(R.id.separator, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 19-slot array, using sIncludes and
     * sViewsWithIds to place the included bindings and the id-only views.
     */
    public NotedEntityPriceAlertBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NotedEntityPriceAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots the base class tracks, matching local field ids
        // 0 to 6 in onFieldChange; each array index here must match the indices used in sIncludes
        // and sViewsWithIds.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (app.databinding.FilterSummaryBinding) bindings[15]
            , (ProductInfoBinding) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (de.mellatec.android.ui.Switch) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Clears the tag that was set on each bound view for mapping, so that tag is not left on
        // the view.
        this.alertIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.nameTextSmall.setTag(null);
        this.notedEntityImage.setTag(null);
        this.notedEntityIconAlert.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.separatorBottom.setTag(null);
        this.titleText.setTag(null);
        this.titleTextSmall.setTag(null);
        // Registers the two included bindings as children of this one so they are tracked together
        // with it.
        setContainedBinding(this.viewDealBadges);
        setContainedBinding(this.viewEfficiencyLabel);
        this.alertText.setTag(null);
        this.alertToggle.setTag(null);
        this.alertTypeText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback3 = new callback.ClickHandler(this, 3);
        mCallback2 = new callback.ClickHandler(this, 2);
        // Marks everything dirty and schedules the first executeBindings pass; the listeners above
        // must exist before that pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x200 is the full-rebind bit; masks 0x280, 0x323, 0x300, 0x320, 0x321, 0x322, 0x202 and
        // 0x240 all include it, so this bit alone makes the next pass rewrite the views and attach
        // the click listeners. Assigning instead of OR-ing drops pending single bits, since they
        // are covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately.
        viewDealBadges.invalidateAll();
        viewEfficiencyLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding has any dirty bit or if either included binding
        // reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDealBadges.hasPendingBindings()) {
            return true;
        }
        if (viewEfficiencyLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters; each cast throws ClassCastException for a value of the
        // wrong type, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (40 == variableId) {
            setPriceAlert(
                (PriceAlert) variable
            );
        }
        else if (37 == variableId) {
            setNotedEntity(
                (NotedEntity) variable
            );
        }
        else if (41 == variableId) {
            setNotedEntityAdapter(
                (PriceAlertViewModel) variable
            );
        }
        else if (9 == variableId) {
            setFormatter(
                (DealsViewModel) variable
            );
        }
        else if (35 == variableId) {
            setNotedEntityViewModel(
                (NotesViewModel) variable
            );
        }
        else if (36 == variableId) {
            setPriceAlertViewModel(
                (NotedEntitiesViewModel) variable
            );
        }
        else if (11 == variableId) {
            setAlert(
                (EfficiencyLabelViewModel) variable
            );
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, so only the alert icon, alert texts, their colors and the toggle (mask 0x280)
     * are recomputed; no listener is registered, so changes inside the PriceAlert object are only
     * seen when it is set again.
     */
    @Override
    public void setPriceAlert(@Nullable PriceAlert priceAlert) {
        this.mPriceAlert = priceAlert;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Sets bit 0x100, which falls in masks 0x300, 0x320, 0x321 and 0x322, so texts, image, prices,
     * badges and the availability-driven visibilities are all recomputed.
     */
    @Override
    public void setNotedEntity(@Nullable NotedEntity notedEntity) {
        this.mNotedEntity = notedEntity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, ...) listens to this object, so its change notifications arrive in
     * onFieldChange as local id 0 and set the same bit 0x1; that bit drives the alert action
     * visibility (mask 0x321).
     */
    @Override
    public void setNotedEntityAdapter(@Nullable PriceAlertViewModel NotedEntityAdapter) {
        updateRegistration(0, NotedEntityAdapter);
        this.mNotedEntityAdapter = NotedEntityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Registered as local id 1 with bit 0x2; it feeds the discount visibility, the badges
     * visibility (mask 0x322) and the badge price range (mask 0x202).
     */
    @Override
    public void setFormatter(@Nullable DealsViewModel Formatter) {
        updateRegistration(1, Formatter);
        this.mFormatter = Formatter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, so no view
     * changes from this call.
     */
    @Override
    public void setNotedEntityViewModel(@Nullable NotesViewModel NotedEntityViewModel) {
        this.mNotedEntityViewModel = NotedEntityViewModel;
    }
    /**
     * Registered as local id 5 with bit 0x20; it supplies availability and the unavailable
     * message, so it touches masks 0x320, 0x321 and 0x322, and the card click reads it at click
     * time.
     */
    @Override
    public void setPriceAlertViewModel(@Nullable NotedEntitiesViewModel priceAlertViewModel) {
        updateRegistration(5, priceAlertViewModel);
        this.mPriceAlertViewModel = priceAlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Registered as local id 6 with bit 0x40; it is passed to the efficiency label include under
     * mask 0x240.
     */
    @Override
    public void setAlert(@Nullable EfficiencyLabelViewModel alert) {
        updateRegistration(6, alert);
        this.mAlert = alert;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so that lifecycle-aware observation in them
     * follows the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewDealBadges.setLifecycleOwner(lifecycleOwner);
        viewEfficiencyLabel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot that was given to updateRegistration, and the result tells the base
     * class whether a rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActions((PriceAlertViewModel) object, fieldId);
            case 1 :
                return onChangePriceHistory((DealsViewModel) object, fieldId);
            case 2 :
                return onChangeOffer((ProductInfoBinding) object, fieldId);
            case 3 :
                return onChangeSettings((NotesViewModel) object, fieldId);
            case 4 :
                return onChangePriceRange((app.databinding.FilterSummaryBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((NotedEntitiesViewModel) object, fieldId);
            case 6 :
                return onChangeImageState((EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, while a change reported for a single
     * property returns false and causes no rebind; the handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onChangeActions(PriceAlertViewModel Actions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceHistory(DealsViewModel PriceHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffer(ProductInfoBinding Offer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettings(NotesViewModel Settings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceRange(app.databinding.FilterSummaryBinding PriceRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(NotedEntitiesViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageState(EfficiencyLabelViewModel ImageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass marks
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so that all steps of this pass use the same values.
        PriceAlert priceAlert = mPriceAlert;
        NotedEntity notedEntity = mNotedEntity;
        PriceAlertViewModel notedEntityAdapter = mNotedEntityAdapter;
        DealsViewModel formatter = mFormatter;
        NotedEntitiesViewModel priceAlertViewModel = mPriceAlertViewModel;
        EfficiencyLabelViewModel alert = mAlert;
        // 0x280 is the price alert bit 0x80 plus the full-rebind bit 0x200.
        long priceAlertDirty = dirtyFlags & 0x280L;
        int separatorVisibility = 0;
        String actionText;
        int iconColor;
        int alertTextColor;
        Drawable iconDrawable;
        int actionTextColor;
        boolean hasPriceAlert;
        // hasPriceAlert chooses all five alert values: a non-null alert gives the edit text,
        // orange colors and the filled icon, and a null alert gives the activate text, blue colors
        // and the outline icon.
        if (priceAlertDirty != 0L) {
            if (priceAlert != null) {
                hasPriceAlert = true;
            } else {
                hasPriceAlert = false;
            }
            if (priceAlertDirty != 0L) {
                // ORs one of two groups of derived bits into the local mask to record which alert
                // branch was taken.
                dirtyFlags |= hasPriceAlert ? 36509491200L : 18254745600L;
            }
            actionText = hasPriceAlert ? alertTypeText.getResources().getString(R.string.pricealert_edit)
                    : alertTypeText.getResources().getString(R.string.pricealert_activate);
            iconColor = hasPriceAlert ? getColorFromResource(alertIcon, R.color.btn_link_orange_pressed)
                    : getColorFromResource(alertIcon, R.color.btn_link_blue_default);
            alertTextColor = hasPriceAlert ? getColorFromResource(alertText, R.color.btn_link_orange_pressed)
                    : getColorFromResource(alertText, R.color.btn_link_blue_default);
            iconDrawable = AppCompatResources.getDrawable(alertIcon.getContext(),
                    hasPriceAlert ? R.drawable.ico_preisalarm_filled
                    : R.drawable.ico_preisalarm);
            actionTextColor = hasPriceAlert ? getColorFromResource(alertTypeText, R.color.btn_link_orange_pressed)
                    : getColorFromResource(alertTypeText, R.color.btn_link_blue_default);
        } else {
            actionTextColor = 0;
            iconColor = 0;
            alertTextColor = 0;
            hasPriceAlert = false;
            actionText = null;
            iconDrawable = null;
        }
        float price = 0.0F;
        float notedPrice;
        boolean isDeal;
        boolean unavailable;
        boolean priceLower;
        List labelList;
        boolean isTopDeal;
        String unavailableMessage;
        String title;
        boolean available;
        String imageUrl;
        Float priceValue;
        String name;
        ToMany labels;
        Integer discount;
        String type;
        boolean isOffer;
        String labelImageUrl;
        Float savings;
        int unavailableVisibility;
        int availableVisibility;
        // 0x323 covers the entity bit 0x100, full 0x200, list view model 0x20, formatter 0x2 and
        // adapter 0x1. Example: after setFormatter only 0x2 is set, so this block runs but the
        // entity fields stay null, no message is fetched and only the badge availability bit is
        // added.
        if ((dirtyFlags & 0x323L) != 0L) {
            long entityDirty = dirtyFlags & 0x300L;
            if (entityDirty != 0L) {
                Float notedPriceValue;
                // A null entity gives null or false for each field, so the card shows empty
                // values.
                if (notedEntity != null) {
                    isTopDeal = notedEntity.getDealDiscountTopMarker();
                    discount = notedEntity.getDealDiscount();
                    labelList = notedEntity.getCategoryTags();
                    savings = notedEntity.getDealDiscountAbsolute();
                    name = notedEntity.getName();
                    priceValue = notedEntity.getMinPrice();
                    imageUrl = notedEntity.getImageUrl();
                    type = notedEntity.getObjectType();
                    notedPriceValue = notedEntity.getNotedPrice();
                    labelImageUrl = notedEntity.getEfficiencyLabelImageUrl();
                    title = notedEntity.getDisplayName();
                    labels = notedEntity.getEfficiencyLabels();
                    isDeal = notedEntity.getDealDiscountHotMarker();
                } else {
                    isTopDeal = false;
                    isDeal = false;
                    type = null;
                    discount = null;
                    labelList = null;
                    savings = null;
                    name = null;
                    priceValue = null;
                    imageUrl = null;
                    notedPriceValue = null;
                    labelImageUrl = null;
                    title = null;
                    labels = null;
                }
                // safeUnbox turns a null Float into 0.0, so a missing min price counts as 0.
                // Example: min price null and noted price 100 give 0 < 100, so priceLower is true.
                price = safeUnbox(priceValue);
                notedPrice = safeUnbox(notedPriceValue);
                // Only the exact type string "offer" counts as an offer; bit 0x800 later selects
                // the asterisk price format and 0x400 the plain one.
                if (type != null) {
                    isOffer = type.equals("offer");
                } else {
                    isOffer = false;
                }
                if (entityDirty != 0L) {
                    if (isOffer) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Sets 0x8000000 when the price fell below the noted price, otherwise 0x4000000,
                // which later chooses between the higher and equal texts.
                priceLower = price < notedPrice;
                if ((dirtyFlags & 0x300L) != 0L) {
                    if (priceLower) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                isOffer = false;
                isTopDeal = false;
                notedPrice = 0.0F;
                price = 0.0F;
                type = null;
                discount = null;
                labelList = null;
                savings = null;
                name = null;
                priceValue = null;
                imageUrl = null;
                labelImageUrl = null;
                title = null;
                labels = null;
                priceLower = false;
                isDeal = false;
            }
            // The unavailable message is fetched only when mask 0x320 changed and a view model
            // exists.
            long availabilityDirty = dirtyFlags & 0x320L;
            if (availabilityDirty != 0L && priceAlertViewModel != null) {
                unavailableMessage = priceAlertViewModel.getUnavailableMessage(notedEntity);
            } else {
                unavailableMessage = null;
            }
            // Availability is evaluated whenever this block runs; without a view model the entity
            // counts as unavailable.
            if (priceAlertViewModel != null) {
                available = priceAlertViewModel.isAvailable(notedEntity);
            } else {
                available = false;
            }
            // Records the availability result as one of two derived bit groups used by the steps
            // below.
            if (availabilityDirty != 0L) {
                dirtyFlags |= available ? 8590458880L : 4295229440L;
            }
            // Bit 0x2000000 marks an available entity for the discount visibility step; it is
            // added only when an input of mask 0x322 changed.
            if ((dirtyFlags & 0x322L) != 0L) {
                if (available) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // Bit 0x8000000000 marks an available entity for the alert action step; it is added
            // only when an input of mask 0x321 changed.
            if ((dirtyFlags & 0x321L) != 0L) {
                if (available) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // Outside mask 0x320 both visibilities stay 0, which equals View.VISIBLE, but the view
            // writes guarded by the same mask are skipped, so that value is never applied.
            long visibilityDirty = dirtyFlags & 0x320L;
            if (visibilityDirty != 0L) {
                // The unavailable views and the price views are always shown in opposite states.
                unavailableVisibility = available ? View.GONE : View.VISIBLE;
                availableVisibility = available ? View.VISIBLE : View.GONE;
                unavailable = !available;
                if (visibilityDirty != 0L) {
                    if (!available) {
                        // Bit 0x10000000000 marks an available entity; it makes the step below
                        // read the entity type again.
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                unavailable = false;
                unavailableVisibility = 0;
                availableVisibility = 0;
            }
        } else {
            // When no bit of mask 0x323 changed, each derived value takes a default, and the view
            // writes guarded by those masks are skipped as well.
            priceLower = false;
            isTopDeal = false;
            available = false;
            isOffer = false;
            unavailable = false;
            unavailableVisibility = 0;
            availableVisibility = 0;
            notedPrice = 0.0F;
            labels = null;
            savings = null;
            name = null;
            imageUrl = null;
            title = null;
            labelImageUrl = null;
            discount = null;
            type = null;
            priceValue = null;
            labelList = null;
            unavailableMessage = null;
            isDeal = false;
        }
        int discountVisibility;
        // For an available entity, visibleIfNotNull on the formatter gives the discount badge
        // visibility; without a formatter it stays 0.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            discount = notedEntity != null ? notedEntity.getDealDiscount() : discount;
            discountVisibility = formatter != null ? formatter.visibleIfNotNull(discount) : 0;
        } else {
            discountVisibility = 0;
        }
        boolean priceAlertAvailable;
        // For an available entity the adapter's isNotOffer decides whether the alert action is
        // shown; without an adapter the result is false and the action is hidden.
        if ((dirtyFlags & 0x8000000000L) != 0L && notedEntityAdapter != null) {
            priceAlertAvailable = notedEntityAdapter.isNotOffer(notedEntity);
        } else {
            priceAlertAvailable = false;
        }
        // When the price is not lower, the text is the higher one if the price is above the noted
        // price, otherwise the equal one. Example: 120 against 100 gives the higher text, and 100
        // against 100 the equal text.
        long priceChangeDirty = dirtyFlags & 0x4000000L;
        String priceChangeText;
        if (priceChangeDirty != 0L) {
            boolean priceHigher = price > notedPrice;
            dirtyFlags = priceChangeDirty != 0L ? dirtyFlags | (priceHigher ? 536870912L : 268435456L) : dirtyFlags;
            Resources resources;
            int stringId;
            if (priceHigher) {
                resources = originalPriceText.getResources();
                stringId = R.string.noted_entity_price_higher;
            } else {
                resources = originalPriceText.getResources();
                stringId = R.string.noted_entity_price_equal;
            }
            priceChangeText = resources.getString(stringId);
        } else {
            priceChangeText = null;
        }
        // For an available entity the offer flag is read again from the entity and the price
        // format bit is set again; setting a bit that is already set changes nothing.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (notedEntity != null) {
                type = notedEntity.getObjectType();
            }
            if (type != null) {
                isOffer = type.equals("offer");
            }
            if ((dirtyFlags & 0x300L) != 0L) {
                if (isOffer) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        String alertPrice;
        // Bit 0x20000 selects the formatted threshold price; a null alert passes null as the
        // format argument.
        if ((dirtyFlags & 0x20000L) != 0L) {
            Float alertPriceValue = priceAlert != null ? priceAlert.getThresholdPrice() : null;
            alertPrice = alertText.getResources().getString(R.string.price_formatted, alertPriceValue);
        } else {
            alertPrice = null;
        }
        // Without an alert the text becomes the question string; when mask 0x280 is clear the text
        // is null and is not written.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (!hasPriceAlert) {
                alertPrice = alertText.getResources().getString(R.string.pricealert_question);
            }
        } else {
            alertPrice = null;
        }
        int badgesVisibility;
        // An unavailable entity hides the badges (8 is View.GONE); an available one uses the
        // discount visibility.
        if ((dirtyFlags & 0x322L) != 0L) {
            badgesVisibility = !available ? 8 : discountVisibility;
        } else {
            badgesVisibility = 0;
        }
        // A lower price replaces the higher or equal text; outside an entity change the text is
        // null and not written.
        if ((dirtyFlags & 0x300L) != 0L) {
            if (priceLower) {
                priceChangeText = originalPriceText.getResources().getString(R.string.noted_entity_price_lower);
            }
        } else {
            priceChangeText = null;
        }
        // The alert action is visible (0) only if the entity is available and the adapter reports
        // it is not an offer; otherwise it is GONE (8).
        long alertActionDirty = dirtyFlags & 0x321L;
        int alertActionVisibility;
        if (alertActionDirty != 0L) {
            if (!available) {
                priceAlertAvailable = false;
            }
            if (alertActionDirty != 0L) {
                dirtyFlags |= priceAlertAvailable ? 137438953472L : 68719476736L;
            }
            if (!priceAlertAvailable) {
                alertActionVisibility = 8;
            } else {
                alertActionVisibility = 0;
            }
        } else {
            alertActionVisibility = 0;
        }
        // The separator is hidden (8) for unavailable entities and for offers; otherwise
        // separatorVisibility keeps its initial 0, which is VISIBLE.
        long separatorDirty = dirtyFlags & 0x320L;
        if (separatorDirty != 0L) {
            boolean hideSeparator;
            if (unavailable) {
                hideSeparator = true;
            } else {
                hideSeparator = isOffer;
            }
            if (separatorDirty != 0L) {
                dirtyFlags |= hideSeparator ? 8388608L : 4194304L;
            }
            if (hideSeparator) {
                separatorVisibility = 8;
            }
        }
        String priceDefaultText;
        // Both price strings format the Float min price: 0x400 uses the plain format and 0x800 the
        // asterisk variant for offers.
        if ((dirtyFlags & 0x400L) != 0L) {
            priceDefaultText = priceText.getResources().getString(R.string.price_formatted, priceValue);
        } else {
            priceDefaultText = null;
        }
        String priceOfferText;
        if ((dirtyFlags & 0x800L) != 0L) {
            priceOfferText = priceText.getResources().getString(R.string.price_formatted_asterisk, priceValue);
        } else {
            priceOfferText = null;
        }
        long entityBindDirty = dirtyFlags & 0x300L;
        // Picks the offer or plain string only on an entity change; otherwise the value is null
        // and the price view is not touched.
        String formattedPrice = entityBindDirty != 0L ? isOffer ? priceOfferText : priceDefaultText : null;
        // The alert views are written only when the alert bit or the full bit is set.
        if ((dirtyFlags & 0x280L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.alertIcon, iconDrawable);
            ViewBindings.setTintColor(this.alertIcon, iconColor);
            TextViewBindingAdapter.setText(this.alertText, alertPrice);
            this.alertText.setTextColor(alertTextColor);
            CompoundButtonBindingAdapter.setChecked(this.alertToggle, hasPriceAlert);
            TextViewBindingAdapter.setText(this.alertTypeText, actionText);
            this.alertTypeText.setTextColor(actionTextColor);
        }
        // Listeners are attached only on a full rebind, because the handlers are final and set
        // once in the constructor.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.titleTextSmall.setOnClickListener(mCallback2);
            this.alertToggle.setOnClickListener(mCallback3);
        }
        // Entity data goes to the card views and to the inputs of both included bindings.
        if (entityBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindings.loadImage(this.notedEntityImage, imageUrl);
            TextViewBindingAdapter.setText(this.originalPriceText, priceChangeText);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.viewDealBadges.setItemCount(discount);
            this.viewDealBadges.setPriceValue(savings);
            this.viewDealBadges.setHasDiscount(isDeal);
            this.viewDealBadges.setIsSelected(isTopDeal);
            this.viewEfficiencyLabel.setCaption(labelImageUrl);
            this.viewEfficiencyLabel.setCoolingLabels(labels);
            this.viewEfficiencyLabel.setHeatingLabels(labelList);
        }
        // The availability-dependent views update together under mask 0x320, so the unavailable
        // group and the price group switch in the same pass.
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.nameTextSmall, unavailableMessage);
            this.nameTextSmall.setVisibility(unavailableVisibility);
            this.notedEntityIconAlert.setVisibility(unavailableVisibility);
            this.originalPriceText.setVisibility(availableVisibility);
            this.priceText.setVisibility(availableVisibility);
            this.separatorBottom.setVisibility(separatorVisibility);
            this.viewEfficiencyLabel.getRoot().setVisibility(availableVisibility);
        }
        if ((dirtyFlags & 0x321L) != 0L) {
            this.titleTextSmall.setVisibility(alertActionVisibility);
        }
        if ((dirtyFlags & 0x322L) != 0L) {
            this.viewDealBadges.getRoot().setVisibility(badgesVisibility);
        }
        // The formatter reaches the badges include only when it or the full bit changed.
        if ((dirtyFlags & 0x202L) != 0L) {
            this.viewDealBadges.setPriceRange(formatter);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            this.viewEfficiencyLabel.setViewModel(alert);
        }
        // Runs pending work in the included bindings after their inputs were set in this pass.
        executeBindingsOn(this.viewDealBadges);
        executeBindingsOn(this.viewEfficiencyLabel);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {
        // sourceId is the id that was passed to each ClickHandler in the constructor.
        switch(sourceId) {
            // Card click: posts the entity to the list view model, even when the entity is null;
            // without the view model nothing happens.
            case 1: {
                // localize variables for thread safety
                NotedEntitiesViewModel priceAlertViewModel = mPriceAlertViewModel;
                NotedEntity notedEntity = mNotedEntity;
                if (priceAlertViewModel != null) {
                    priceAlertViewModel.postItem(notedEntity);
                }
                break;
            }
            // Toggle click: opens the item by its object id and type; nothing happens unless both
            // the adapter and the entity are set.
            case 3: {
                // localize variables for thread safety
                NotedEntity notedEntity = mNotedEntity;
                PriceAlertViewModel notedEntityAdapter = mNotedEntityAdapter;
                // notedEntity != null
                boolean notedEntityJavaLangObjectNull = false;
                // notedEntityAdapter != null
                boolean notedEntityAdapterJavaLangObjectNull = false;



                notedEntityAdapterJavaLangObjectNull = (notedEntityAdapter) != (null);
                notedEntityJavaLangObjectNull = (notedEntity) != (null);
                if ((notedEntityAdapterJavaLangObjectNull) && (notedEntityJavaLangObjectNull)) {


                    notedEntityAdapter.requestOpenItem(notedEntity.getObjectId(), notedEntity.getObjectType());
                }
                break;
            }
            // A click on the small title does the same as a click on the toggle.
            case 2: {
                // localize variables for thread safety
                NotedEntity notedEntity = mNotedEntity;
                PriceAlertViewModel notedEntityAdapter = mNotedEntityAdapter;
                // notedEntity != null
                boolean notedEntityJavaLangObjectNull = false;
                // notedEntityAdapter != null
                boolean notedEntityAdapterJavaLangObjectNull = false;



                notedEntityAdapterJavaLangObjectNull = (notedEntityAdapter) != (null);
                notedEntityJavaLangObjectNull = (notedEntity) != (null);
                if ((notedEntityAdapterJavaLangObjectNull) && (notedEntityJavaLangObjectNull)) {


                    notedEntityAdapter.requestOpenItem(notedEntity.getObjectId(), notedEntity.getObjectType());
                }
                break;
            }
        }
    }
}
