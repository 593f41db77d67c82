/*
 * Binds one last-seen list item: a card showing a LastSeenEntity's image, name and minimum price,
 * plus two included layouts fed with deal and label data. Each setter stores a variable, sets its
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits and touches
 * only the views whose inputs changed. Three of the four variables are registered as observables,
 * so their whole-object notifications set the same bits through onFieldChange. Tapping the card
 * hands the current entity to the LastSeenViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.LastSeenEntity;
import app.domain.deal.DealsViewModel;
import io.objectbox.relation.ToMany;
import lastseen.LastSeenViewModel;
import app.domain.product.EfficiencyLabelViewModel;

import java.util.List;

public class LastSeenEntityItemBinding extends ItemLastSeenHomeBinding implements ClickHandler.ClickCallback {
    /**
     * Slot 1, the inner ConstraintLayout, includes two layouts whose bindings land in slots 6 and
     * 7. The minimum-price container is captured only by id, in slot 8, giving nine slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"},
            new int[] {6, 7},
            new int[] {R.layout.overlay_deal_badges_small_horizontal,
                R.layout.overlay_eu_label_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lastseen_minprice_container, 8);
    }
    /**
     * Each input has one bit: 0x1 and 0x2 for the included bindings, 0x4 price view model, 0x8
     * last-seen view model, 0x10 product view model, 0x20 entity, 0x40 full invalidation. Bits
     * from 0x80 upward are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * Attached to the card only on a full invalidation; it calls _internalCallbackOnClick with
     * source id 1.
     */
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree once and fills the nine-slot array that the private
     * constructor casts.
     */
    public LastSeenEntityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LastSeenEntityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots: 0 and 1 for the included bindings, 2 to 4 for the three
        // registered view models.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ProductInfoBinding) bindings[7]
            , (FilterSummaryBinding) bindings[6]
            );
        // Clears the tags mapBindings used to find these views, once each view is captured.
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        this.priceLabelText.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included bindings as children, so their rebinds are driven from this
        // binding.
        setContainedBinding(mboundView6);
        setContainedBinding(mboundView7);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 0x1);
        // Schedules the first full bind; until it runs, no view shows entity data.
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, but every mask in executeBindings includes it: 0x60, 0x64, 0x44, 0x50
     * and 0x40. One pass therefore refreshes every view. The included bindings keep their own
     * flags, so they are invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 19 entity, 9 price view model, 54 last-seen view model, 11
     * product view model. An unknown id returns false and changes nothing. A wrong object type for
     * a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setLastSeenEntity((LastSeenEntity) variable);
        }
        else if (9 == variableId) {
            setPriceViewModel((DealsViewModel) variable);
        }
        else if (54 == variableId) {
            setLastSeenViewModel((LastSeenViewModel) variable);
        }
        else if (11 == variableId) {
            setProductViewModel((EfficiencyLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The entity is not registered as an observable. Only assigning an entity (bit 0x20) triggers
     * a rebind; changes inside the same object are not seen.
     */
    @Override
    public void setLastSeenEntity(LastSeenEntity LastSeenEntity) {
        this.mLastSeenEntity = LastSeenEntity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the listener from the previous model to this one in slot 2. The
     * model's later whole-object notifications then reach onChangeFormatter.
     */
    @Override
    public void setPriceViewModel(DealsViewModel PriceViewModel) {
        updateRegistration(2, PriceViewModel);
        this.mPriceViewModel = PriceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLastSeenViewModel(LastSeenViewModel LastSeenViewModel) {
        updateRegistration(3, LastSeenViewModel);
        this.mLastSeenViewModel = LastSeenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setProductViewModel(EfficiencyLabelViewModel ProductViewModel) {
        updateRegistration(4, ProductViewModel);
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Routes by the local slot of the object that fired. Every handler accepts only BR._all, so a
     * single-property notification returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherSubBinding((ProductInfoBinding) object, fieldId);
            case 1 :
                return onChangeSubBinding((FilterSummaryBinding) object, fieldId);
            case 2 :
                return onChangeFormatter((DealsViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((LastSeenViewModel) object, fieldId);
            case 4 :
                return onChangeAlert((EfficiencyLabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtherSubBinding(ProductInfoBinding OtherSubBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubBinding(FilterSummaryBinding SubBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormatter(DealsViewModel Formatter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LastSeenViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlert(EfficiencyLabelViewModel Alert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the same lifecycle owner to both included bindings.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock. A setter running meanwhile marks a new pass
        // instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LastSeenEntity lastSeenEntity = mLastSeenEntity;
        DealsViewModel priceViewModel = mPriceViewModel;
        EfficiencyLabelViewModel productViewModel = mProductViewModel;
        int priceLabelVisibility = 0;
        boolean hotDeal;
        boolean topProduct;
        boolean priceIsNull;
        String priceFormatted;
        int priceVisibility;
        Integer dealPercent;
        int badgesVisibility;
        String imageUrl;
        String title;
        List efficiencyLabelNames;
        ToMany efficiencyLabels;
        Float dealPrice;
        String efficiencyClass;
        // 0x64 covers entity, price view model and full invalidation, the inputs of badge
        // visibility; entity fields themselves are read only under 0x60.
        if ((dirtyFlags & 0x64L) != 0L) {
            long entityDirtyFlags = dirtyFlags & 0x60L;
            if (entityDirtyFlags != 0L) {
                Float price;
                if (lastSeenEntity != null) {
                    imageUrl = lastSeenEntity.getImageUrl();
                    title = lastSeenEntity.getDisplayName();
                    dealPrice = lastSeenEntity.getDealDiscountAbsolute();
                    efficiencyClass = lastSeenEntity.getEfficiencyLabelImageUrl();
                    hotDeal = lastSeenEntity.getDealDiscountHotMarker();
                    topProduct = lastSeenEntity.getDealDiscountTopMarker();
                    price = lastSeenEntity.getMinPrice();
                    efficiencyLabelNames = lastSeenEntity.getCategoryTags();
                    efficiencyLabels = lastSeenEntity.getEfficiencyLabels();
                } else {
                    imageUrl = null;
                    title = null;
                    dealPrice = null;
                    efficiencyClass = null;
                    price = null;
                    efficiencyLabelNames = null;
                    efficiencyLabels = null;
                    hotDeal = false;
                    topProduct = false;
                }
                // A null price hides the price text. For example, minPrice 12.5 gives VISIBLE and
                // null gives GONE.
                priceIsNull = price == null;
                priceFormatted = priceText.getResources().getString(R.string.price_formatted, price);
                boolean hasPrice = price != null;
                // Local bit 0x200 (price present) later enables the object-type check; 0x400 marks
                // a missing price.
                if (entityDirtyFlags != 0L) {
                    if (priceIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0L) {
                    dirtyFlags |= hasPrice ? 0x1000L : 0x800L;
                }
                priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
            } else {
                priceFormatted = null;
                imageUrl = null;
                title = null;
                dealPrice = null;
                efficiencyClass = null;
                efficiencyLabelNames = null;
                efficiencyLabels = null;
                priceVisibility = 0;
                hotDeal = false;
                topProduct = false;
                priceIsNull = false;
            }
            if (lastSeenEntity != null) {
                dealPercent = lastSeenEntity.getDealDiscount();
            } else {
                dealPercent = null;
            }
            // Without a price view model, the badges stay at 0, VISIBLE. Otherwise
            // visibleIfNotNull decides from the deal discount, which is null when there is no
            // entity.
            badgesVisibility = priceViewModel != null ? priceViewModel.visibleIfNotNull(dealPercent) : 0;
        } else {
            priceFormatted = null;
            dealPercent = null;
            imageUrl = null;
            title = null;
            dealPrice = null;
            efficiencyClass = null;
            efficiencyLabelNames = null;
            efficiencyLabels = null;
            priceVisibility = 0;
            badgesVisibility = 0;
            hotDeal = false;
            topProduct = false;
            priceIsNull = false;
        }
        String objectType;
        boolean hidePriceLabel;
        // The object type is read only when a price exists. Price 12.5 with type "offer" hides the
        // label; any other type keeps it. A null price hides it below regardless of type.
        if ((dirtyFlags & 0x200L) != 0L && (objectType = lastSeenEntity != null ? lastSeenEntity.getObjectType() : null) != null) {
            hidePriceLabel = objectType.equals("offer");
        } else {
            hidePriceLabel = false;
        }
        long entityDirtyFlags = dirtyFlags & 0x60L;
        if (entityDirtyFlags != 0L) {
            // the label is hidden for offers and when no price is known
            if (priceIsNull) {
                hidePriceLabel = true;
            }
            if (entityDirtyFlags != 0L) {
                dirtyFlags |= hidePriceLabel ? 0x100L : 0x80L;
            }
            if (hidePriceLabel) {
                // 8 is View.GONE; otherwise the label keeps the initial 0, View.VISIBLE.
                priceLabelVisibility = 8;
            }
        }
        // Entity-derived values reach the main views and both included bindings only when the
        // entity changed or everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0L) {
            ViewBindings.loadImage(this.productImage, imageUrl);
            TextViewBindingAdapter.setText(this.priceText, priceFormatted);
            this.priceText.setVisibility(priceVisibility);
            this.priceLabelText.setVisibility(priceLabelVisibility);
            TextViewBindingAdapter.setText(this.nameText, title);
            this.mboundView6.setItemCount(dealPercent);
            this.mboundView6.setPriceValue(dealPrice);
            this.mboundView6.setHasDiscount(hotDeal);
            this.mboundView6.setIsSelected(topProduct);
            this.mboundView7.setCaption(efficiencyClass);
            this.mboundView7.setCoolingLabels(efficiencyLabels);
            this.mboundView7.setHeatingLabels(efficiencyLabelNames);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Badge visibility also depends on the price view model, so it updates under 0x64 rather
        // than 0x60.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.mboundView6.getRoot().setVisibility(badgesVisibility);
        }
        // The price view model goes to slot 6's binding, and below, the product view model goes to
        // slot 7's. Each is also sent on a full invalidation.
        if ((dirtyFlags & 0x44L) != 0L) {
            this.mboundView6.setPriceRange(priceViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.mboundView7.setViewModel(productViewModel);
        }
        // Runs the included bindings' pending updates in this same pass, so values just pushed
        // into them take effect now.
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }

    /**
     * Both fields are read at tap time, so the most recently set entity is posted, even if it is
     * null. Nothing happens while no LastSeenViewModel is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LastSeenEntity lastSeenEntity = mLastSeenEntity;
        LastSeenViewModel lastSeenViewModel = mLastSeenViewModel;
        if (lastSeenViewModel != null) {
            lastSeenViewModel.postItem(lastSeenEntity);
        }
    }
}
