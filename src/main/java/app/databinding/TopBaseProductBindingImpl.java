/*
 * Binds one top product to a card: the product, six view models and two included layouts feed the
 * image, name, price, rating, deal badges, energy label and two check boxes. Setters and observer
 * callbacks only set bits in the shared dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose masks
 * overlap them. Two StateFlows chosen by product id are registered again on each bind, so their
 * emissions come back through onFieldChange. Clicks on the card and both check boxes reach onClick
 * by source id and go to the matching view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import app.domain.shop.TopProductsViewModel;
import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import notes2.NotedEntityViewModel;
import productcompare.ProductCompareViewModel;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.TopBaseProduct;
import de.mellatec.android.ui.CheckBox;

import io.objectbox.relation.ToMany;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Each flag bit marks one input. 0x1 is productViewModel, 0x2 badgeModel, 0x4 the flow in slot 2,
 * 0x8 and 0x10 the included bindings, 0x20 stateModel, 0x40 the compare flow, 0x80 actionRouter,
 * 0x100 euLabelModel, 0x200 product and 0x400 a full refresh.
 */
public class TopBaseProductBindingImpl extends TopBaseProductBinding implements ClickHandler.Listener {

    /**
     * There are 14 binding slots. Slot 1, the constraint layout, holds the two included layouts,
     * which land in slots 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views that have an id but no binding expression to slots 11 to 13, so mapBindings can
     * still find them.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ConstraintLayout constraintLayout;
    // OnClickListener
    private final android.view.View.OnClickListener clickActionListener;
    private final android.view.View.OnClickListener stateListener;
    private final android.view.View.OnClickListener viewModelListener;

    // Invalidate flag
    private long dirtyFlags = -1;

    static {
        // The count of 14 must match the size of the array that mapBindings fills and that the
        // private constructor indexes.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1,
                new String[]{"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"},
                new int[]{9, 10},
                new int[]{R.layout.overlay_deal_badges_small_horizontal, R.layout.overlay_eu_label_small});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.top_item_rating_container, 11);
        VIEW_IDS.put(R.id.top_item_minprice_container, 12);
        VIEW_IDS.put(R.id.top_item_minprice_prefix, 13);
    }

    /**
     * Walks the inflated tree once to collect the views into a 14-element array, then hands that
     * array to the private constructor.
     */
    public TopBaseProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    /**
     * Fires when the compare StateFlow registered in slot 6 emits. Marking 0x40 refreshes only the
     * compare check box, because its masks 0x641 include that bit.
     */
    private boolean onSelectedFlowChanged(StateFlow vmselectedFlow, int fieldId) {
        // Only field id 0 counts as a change. Any other id returns false, so no rebind is
        // requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Sets 0x80, but no mask tested in executeBindings includes 0x80. A change here therefore
     * schedules a pass that updates no view; the router is read only at click time.
     */
    private boolean onClickActionChanged(TopProductsViewModel vmClickAction, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * A change in the badge model sets 0x2. This re-evaluates the badge visibility (mask 0x602)
     * and the price range input (0x402) without touching the other product views.
     */
    private boolean onBadgeModelChanged(DealsViewModel vmBadgeModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Sets 0x100, which lines up with the 0x500 mask that passes euLabelModel to the included
     * label binding.
     */
    private boolean onEuLabelModelChanged(EfficiencyLabelViewModel vmEuLabelModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Sets 0x20, so the next pass looks up the noted-entity flow again for the current product id
     * (mask 0x624).
     */
    private boolean onStateModelChanged(NotedEntityViewModel vmStateModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Fires for slot 2, which executeBindings fills with the flow from
     * stateModel.observeNotedEntity. Setting 0x4 therefore refreshes the favorite check box.
     */
    private boolean onPriceFlowChanged(StateFlow vmpriceFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onDealBadgesChanged(FilterSummaryBinding DealBadges, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onEuLabelBindingChanged(ProductInfoBinding EuLabelBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Sets 0x1. Mask 0x641 then asks the compare model for a new flow and resets the compare box.
     */
    private boolean onProductViewModelChanged(ProductCompareViewModel vmProductViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Each field is copied into a local first, so a setter running at the same moment cannot null
     * it between the check and the call.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                TopBaseProduct product = this.product;
                // actionRouter
                TopProductsViewModel actionRouter = this.actionRouter;
                // actionRouter != null
                boolean actionRouterJavaLangObjectNull = (actionRouter) != (null);
                // Only the router is checked. postItem can receive a null product when none has
                // been bound yet.
                if (actionRouterJavaLangObjectNull) {
                    actionRouter.postItem(product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // product
                TopBaseProduct product = this.product;
                // stateModel
                NotedEntityViewModel stateModel = this.stateModel;
                // stateModel != null
                boolean stateModelJavaLangObjectNull = (stateModel) != (null);
                // Like case 1, the product passed to recordTopBaseProductSearch may be null.
                if (stateModelJavaLangObjectNull) {
                    stateModel.recordTopBaseProductSearch(product);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // productViewModel
                ProductCompareViewModel productViewModel = this.productViewModel;
                // product
                TopBaseProduct product = this.product;
                // productViewModel != null
                boolean productViewModelJavaLangObjectNull = (productViewModel) != (null);
                // product != null
                boolean productJavaLangObjectNull = (product) != (null);
                // productViewModel != null && product != null
                boolean productViewModelJavaLangObjectNullproductJavaLangObjectNull = productViewModelJavaLangObjectNull && productJavaLangObjectNull;
                // Both the model and the product must be present, because the call dereferences
                // product for its id, name and image URL.
                if (productViewModelJavaLangObjectNullproductJavaLangObjectNull) {
                    // The fixed string "baseproduct" is passed as the kind, together with the
                    // product's id, display name and image URL.
                    productViewModel.addProduct(product.getId(), "baseproduct", product.getDisplayName(), product.getImageUrl());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // productViewModel
        ProductCompareViewModel productViewModel = this.productViewModel;
        // product
        TopBaseProduct product = this.product;
        // badgeModel
        DealsViewModel badgeModel = this.badgeModel;
        // stateModel
        NotedEntityViewModel stateModel = this.stateModel;
        // euLabelModel
        EfficiencyLabelViewModel euLabelModel = this.euLabelModel;
        // checked state of the favorite check box
        boolean favoriteChecked = false;
        boolean productIsDealDiscountHotMarker;
        boolean productIsDealDiscountTopMarker;
        String stringPriceFormatted;
        float productCombinedGradeFloat;
        int ratingCountIntGtVISIBLEINVISIBLE;
        Integer productDealDiscount;
        long productId;
        boolean vmselected;
        Float productDealDiscountAbsoluteFloat;
        String productImageUrl;
        String productEfficiencyLabelImageUrl;
        String stringCount;
        ToMany productEfficiencyLabels;
        String productDisplayName;
        List productCategoryTags;

        // 0x667 groups every bit that needs values from product. If none is set, the else branch
        // at the end gives the locals neutral defaults.
        if ((dirtyFlags & 0x667L) != 0) {
            // 0x600 means the product changed or a full refresh is due. Only then are all the
            // display values read again.
            if ((dirtyFlags & 0x600L) != 0) {
                Integer productRatingCount;
                Float productMinPriceFloat;
                Float productCombinedGrade;
                // With a null product, every value below becomes null or false. The views are then
                // cleared instead of showing the last product.
                if (product != null) {
                    productImageUrl = product.getImageUrl();
                    productDisplayName = product.getDisplayName();
                    productRatingCount = product.getRatingCount();
                    productDealDiscountAbsoluteFloat = product.getDealDiscountAbsolute();
                    productEfficiencyLabelImageUrl = product.getEfficiencyLabelImageUrl();
                    productIsDealDiscountHotMarker = product.getDealDiscountHotMarker();
                    productIsDealDiscountTopMarker = product.getDealDiscountTopMarker();
                    productMinPriceFloat = product.getMinPrice();
                    productCategoryTags = product.getCategoryTags();
                    productCombinedGrade = product.getCombinedGrade();
                    productEfficiencyLabels = product.efficiencyLabels;
                } else {
                    productIsDealDiscountHotMarker = false;
                    productIsDealDiscountTopMarker = false;
                    productImageUrl = null;
                    productDisplayName = null;
                    productRatingCount = null;
                    productDealDiscountAbsoluteFloat = null;
                    productEfficiencyLabelImageUrl = null;
                    productMinPriceFloat = null;
                    productCategoryTags = null;
                    productCombinedGrade = null;
                    productEfficiencyLabels = null;
                }
                // The rating count is formatted through the count string resource, using the count
                // text view's own resources.
                stringCount = countText.getResources().getString(R.string.count, productRatingCount);
                // safeUnbox turns a null count into 0. The rating views are then hidden rather
                // than causing a NullPointerException.
                int ratingCountInt = ViewDataBinding.safeUnbox(productRatingCount);
                stringPriceFormatted = priceText.getResources().getString(R.string.price_formatted, productMinPriceFloat);
                productCombinedGradeFloat = ViewDataBinding.safeUnbox(productCombinedGrade);
                // read product.getRatingCount() > 0
                boolean ratingCountIntGt0 = (ratingCountInt) > (0);
                if ((dirtyFlags & 0x600L) != 0) {
                    if (ratingCountIntGt0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // INVISIBLE keeps the space the views take in the layout. For example, a count of
                // 12 gives VISIBLE, while 0 or null gives INVISIBLE for both the rating bar and
                // the count text.
                ratingCountIntGtVISIBLEINVISIBLE = ratingCountIntGt0 ? View.VISIBLE : View.INVISIBLE;
            } else {
                ratingCountIntGtVISIBLEINVISIBLE = 0;
                productIsDealDiscountHotMarker = false;
                productIsDealDiscountTopMarker = false;
                stringCount = null;
                stringPriceFormatted = null;
                productDisplayName = null;
                productDealDiscountAbsoluteFloat = null;
                productEfficiencyLabelImageUrl = null;
                productCategoryTags = null;
                productEfficiencyLabels = null;
                productCombinedGradeFloat = 0.0f;
                productImageUrl = null;
            }
            // The discount is also read when only the badge model changed (0x2 inside 0x602),
            // because visibleIfNotNull needs it.
            if ((dirtyFlags & 0x602L) != 0 && product != null) {
                productDealDiscount = product.getDealDiscount();
            } else {
                productDealDiscount = null;
            }
            // The product id is needed by both flow lookups. It falls back to 0 when there is no
            // product.
            if ((dirtyFlags & 0x665L) != 0) {
                if (product != null) {
                    productId = product.getId();
                } else {
                    productId = 0;
                }
                if ((dirtyFlags & 0x641L) != 0) {
                    StateFlow vmselectedFlow;
                    if (productViewModel != null) {
                        // Asks the compare model for a flow that reports whether this product id
                        // is in the comparison.
                        vmselectedFlow = productViewModel.isInCompareFlow(productId);
                    } else {
                        vmselectedFlow = null;
                    }
                    // Registering in slot 6 replaces any earlier flow held in that slot. A new
                    // product id therefore stops updates from the previous product's flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, vmselectedFlow);
                    // The current value is read right away. A null flow or null value unboxes to
                    // false, so the box shows unchecked.
                    vmselected = ViewDataBinding.safeUnbox(vmselectedFlow != null ? (Boolean) vmselectedFlow.getValue() : null);
                } else {
                    vmselected = false;
                }
            } else {
                vmselected = false;
                productId = 0;
            }
        } else {
            vmselected = false;
            ratingCountIntGtVISIBLEINVISIBLE = 0;
            productIsDealDiscountHotMarker = false;
            productIsDealDiscountTopMarker = false;
            productDealDiscountAbsoluteFloat = null;
            productEfficiencyLabelImageUrl = null;
            productEfficiencyLabels = null;
            productImageUrl = null;
            productDealDiscount = null;
            stringPriceFormatted = null;
            stringCount = null;
            productCombinedGradeFloat = 0.0f;
            productId = 0;
            productDisplayName = null;
            productCategoryTags = null;
        }

        int badgeModelVisibleIfNotNullProductDealDiscountInt;
        if ((dirtyFlags & 0x602L) != 0 && badgeModel != null) {
            // Lets the badge model choose the visibility for the discount. Without a badge model
            // the value stays 0, which equals View.VISIBLE.
            badgeModelVisibleIfNotNullProductDealDiscountInt = badgeModel.visibleIfNotNull(productDealDiscount);
        } else {
            badgeModelVisibleIfNotNullProductDealDiscountInt = 0;
        }
        if ((dirtyFlags & 0x624L) != 0) {
            StateFlow vmobserveNotedEntity;
            if (stateModel != null) {
                // Gets the flow that says whether this product id is noted. It is held in slot 2,
                // so its emissions arrive through onPriceFlowChanged.
                vmobserveNotedEntity = stateModel.observeNotedEntity(productId);
            } else {
                vmobserveNotedEntity = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmobserveNotedEntity);
            // If there is no flow or no value, favoriteChecked stays false, so the favorite box is
            // cleared.
            favoriteChecked = ViewDataBinding.safeUnbox(vmobserveNotedEntity != null ? (Boolean) vmobserveNotedEntity.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x641L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.compareCheckBox, vmselected);
        }
        // Listeners are attached only on a full refresh (0x400), because the same ClickHandler
        // objects serve every product bound later.
        if ((dirtyFlags & 0x400L) != 0) {
            this.compareCheckBox.setOnClickListener(viewModelListener);
            this.favoriteCheckBox.setOnClickListener(stateListener);
            this.cardView.setOnClickListener(clickActionListener);
        }
        if ((dirtyFlags & 0x624L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, favoriteChecked);
        }
        // Only the root visibility of the badges layout is changed here. Its inner values are set
        // in the next block.
        if ((dirtyFlags & 0x602L) != 0) {
            this.dealBadges.getRoot().setVisibility(badgeModelVisibleIfNotNullProductDealDiscountInt);
        }
        // Every text, image and rating update runs together on a product change or full refresh.
        // With a null product they receive null or 0 values.
        if ((dirtyFlags & 0x600L) != 0) {
            this.dealBadges.setItemCount(productDealDiscount);
            this.dealBadges.setPriceValue(productDealDiscountAbsoluteFloat);
            this.dealBadges.setHasDiscount(productIsDealDiscountHotMarker);
            this.dealBadges.setIsSelected(productIsDealDiscountTopMarker);
            this.euLabel.setCaption(productEfficiencyLabelImageUrl);
            this.euLabel.setEnergyLabels(productEfficiencyLabels);
            this.euLabel.setHeatingLabels(productCategoryTags);
            // The image URL goes to ViewBindings.loadImage, which handles the image view.
            ViewBindings.loadImage(this.imageView, productImageUrl);
            TextViewBindingAdapter.setText(this.priceText, stringPriceFormatted);
            TextViewBindingAdapter.setText(this.nameText, productDisplayName);
            RatingBarBindingAdapter.setRating(this.ratingBar, productCombinedGradeFloat);
            this.ratingBar.setVisibility(ratingCountIntGtVISIBLEINVISIBLE);
            TextViewBindingAdapter.setText(this.countText, stringCount);
            this.countText.setVisibility(ratingCountIntGtVISIBLEINVISIBLE);
        }
        // The whole badge model is passed to the included layout as its price range input whenever
        // the model changes.
        if ((dirtyFlags & 0x402L) != 0) {
            this.dealBadges.setPriceRange(badgeModel);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.euLabel.setViewModel(euLabelModel);
        }
        // Runs the included layouts' pending bindings now, so their views update in the same pass
        // as this card.
        executeBindingsOn(dealBadges);
        executeBindingsOn(euLabel);
    }

    @Override
    public void setDealsViewModel(@Nullable DealsViewModel BadgeModel) {
        updateRegistration(1, BadgeModel);
        this.badgeModel = BadgeModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setEfficiencyLabelViewModel(@Nullable EfficiencyLabelViewModel EuLabelModel) {
        updateRegistration(8, EuLabelModel);
        this.euLabelModel = EuLabelModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included layout still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    @Override
    public void setTopBaseProduct(@Nullable TopBaseProduct Product) {
        this.product = Product;
        synchronized (this) {
            // Setting 0x200 reaches every product-based mask, for example 0x600 for the texts and
            // 0x641 for the compare flow.
            dirtyFlags |= 0x200L;
        }
        // Each setter reports its own variable id, the same id that setVariable matches: 9, 11,
        // 19, 38, 42 or 54.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than added to. 0x400 appears in every mask tested by
            // executeBindings, so this one bit forces all view updates.
            dirtyFlags = 0x400L;
        }
        // The included layouts are invalidated too, since executeBindings runs their bindings only
        // at the end of its own pass.
        dealBadges.invalidateAll();
        euLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setNotedEntityViewModel(@Nullable NotedEntityViewModel StateModel) {
        // Registering in slot 5 means changes from the noted-entity model come back as
        // localFieldId 5 and set 0x20.
        updateRegistration(5, StateModel);
        this.stateModel = StateModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setProductCompareViewModel(@Nullable ProductCompareViewModel ProductViewModel) {
        // Slot 0 corresponds to flag 0x1. Replacing the model drops the observer on the previous
        // one.
        updateRegistration(0, ProductViewModel);
        this.productViewModel = ProductViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTopProductsViewModel(@Nullable TopProductsViewModel ActionRouter) {
        // Registered in slot 7. Its change handler sets 0x80, which only marks the binding as
        // dirty.
        updateRegistration(7, ActionRouter);
        this.actionRouter = ActionRouter;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onProductViewModelChanged((ProductCompareViewModel) object, fieldId);
            case 1:
                return onBadgeModelChanged((DealsViewModel) object, fieldId);
            case 2:
                return onPriceFlowChanged((StateFlow) object, fieldId);
            case 3:
                return onEuLabelBindingChanged((ProductInfoBinding) object, fieldId);
            case 4:
                return onDealBadgesChanged((FilterSummaryBinding) object, fieldId);
            case 5:
                return onStateModelChanged((NotedEntityViewModel) object, fieldId);
            case 6:
                return onSelectedFlowChanged((StateFlow) object, fieldId);
            case 7:
                return onClickActionChanged((TopProductsViewModel) object, fieldId);
            case 8:
                return onEuLabelModelChanged((EfficiencyLabelViewModel) object, fieldId);
        }
        // Unknown slots report no change, so no rebind happens.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layouts observe their flows under the same
        // lifecycle as this card.
        super.setLifecycleOwner(lifecycleOwner);
        dealBadges.setLifecycleOwner(lifecycleOwner);
        euLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setProductCompareViewModel((ProductCompareViewModel) variable);
        } else if (19 == variableId) {
            setTopBaseProduct((TopBaseProduct) variable);
        } else if (9 == variableId) {
            setDealsViewModel((DealsViewModel) variable);
        } else if (38 == variableId) {
            setNotedEntityViewModel((NotedEntityViewModel) variable);
        } else if (54 == variableId) {
            setTopProductsViewModel((TopProductsViewModel) variable);
        } else if (11 == variableId) {
            setEfficiencyLabelViewModel((EfficiencyLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TopBaseProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Nine observable slots (0 to 8) are reserved. The following casts depend on the slot
        // numbers set by INCLUDES and VIEW_IDS.
        super(bindingComponent, root, 9
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[7]
                , (FilterSummaryBinding) bindings[9]
                , (ProductInfoBinding) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (RatingBar) bindings[4]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
        );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.compareCheckBox.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        // Registers the included bindings as children, so they follow this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.dealBadges);
        setContainedBinding(this.euLabel);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        this.ratingBar.setTag(null);
        this.countText.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        clickActionListener = new ClickHandler(this, 1);
        stateListener = new ClickHandler(this, 2);
        viewModelListener = new ClickHandler(this, 3);
        // Invalidate all flags
        invalidateAll();
    }

}
