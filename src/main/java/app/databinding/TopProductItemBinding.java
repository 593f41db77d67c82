/*
 * Binds one product card to a TopBaseProduct and three view models, and pushes product fields into
 * two included layouts held as priceBox and priceView. Setters and observer callbacks set bits in
 * mDirtyFlags; executeBindings takes and clears them, reads the product, and updates only the
 * groups of views whose mask matches. It then runs the included bindings so their new values apply
 * in the same pass. A click on the card posts the current product to productModel, and lifecycle
 * owner, invalidation and pending-work checks are also forwarded to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.TopBaseProduct;

import app.domain.deal.DealsViewModel;

import app.domain.product.EfficiencyLabelViewModel;

import io.objectbox.relation.ToMany;

import java.util.List;

import app.domain.shop.TopProductsViewModel;

import app.ui.dialog.ViewBindings;

import callback.ClickHandler;

import app.account.ui.RefreshableListViewModel;

public class TopProductItemBinding extends TopBaseProductItemBinding implements ClickHandler.Listener {

    /**
     * Index 1, the inner ConstraintLayout, holds two included layouts whose bindings land in slots
     * 5 and 6; 9 matches the array size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback41;
    /**
     * Bits 1 and 2 mark observed slots 0 and 1, 4 the badge model, 8 the list model, 16 the rating
     * model, 32 the product and 64 a full refresh.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"overlay_deal_badges_small_horizontal", "overlay_eu_label_small"}, new int[]{5, 6}, new int[]{R.layout.overlay_deal_badges_small_horizontal, R.layout.overlay_eu_label_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_item_minprice_container, 7);
        sViewsWithIds.put(R.id.top_item_minprice_prefix, 8);
    }

    public TopProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TopProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 5 is the number of observed slots, 0 to 4, which onFieldChange dispatches.
        super(bindingComponent, root, 5, (FilterSummaryBinding) bindings[5], (ProductInfoBinding) bindings[6], (ImageView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[3]);
        mDirtyFlags = -1;
        mboundView0 = (CardView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(this.priceBox);
        setContainedBinding(this.priceView);
        this.image.setTag(null);
        this.name.setTag(null);
        this.oldPrice.setTag(null);
        setRootTag(root);
        mCallback41 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i, View view) {
        // The product and model are read at click time; with no productModel the click does
        // nothing, and a null product is posted as it is.
        TopBaseProduct topBaseProduct = this.product;
        RefreshableListViewModel refreshableListViewModel = this.productModel;
        if (refreshableListViewModel != null) {
            refreshableListViewModel.postItem(topBaseProduct);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopBaseProduct topBaseProduct = this.product;
        DealsViewModel dealsViewModel = this.badgeModel;
        EfficiencyLabelViewModel efficiencyLabelViewModel = this.ratingModel;
        // 100 = 64 + 32 + 4: a full refresh, a new product or a new badge model each require the
        // badge visibility to be recomputed.
        long badgeFlags = dirtyFlags & 100;
        int visibilityOfBadge = 0;
        Integer dealDiscount = null;
        String imageUrl;
        String displayName;
        Float dealDiscountAbsolute;
        boolean isDealDiscountTopMarker;
        boolean productDiscount;
        String minPriceText;
        String efficiencyLabelImageUrl;
        List categoryTags;
        ToMany efficiencyLabels;
        if (badgeFlags != 0) {
            // 96 = 64 + 32: product fields are read only on a full refresh or for a new product; a
            // null product leaves every field null or false.
            if ((dirtyFlags & 96) != 0) {
                Float minPrice;
                if (topBaseProduct != null) {
                    imageUrl = topBaseProduct.getImageUrl();
                    displayName = topBaseProduct.getDisplayName();
                    dealDiscountAbsolute = topBaseProduct.getDealDiscountAbsolute();
                    efficiencyLabelImageUrl = topBaseProduct.getEfficiencyLabelImageUrl();
                    isDealDiscountTopMarker = topBaseProduct.getDealDiscountTopMarker();
                    productDiscount = topBaseProduct.getDealDiscountHotMarker();
                    minPrice = topBaseProduct.getMinPrice();
                    categoryTags = topBaseProduct.getCategoryTags();
                    efficiencyLabels = topBaseProduct.efficiencyLabels;
                } else {
                    isDealDiscountTopMarker = false;
                    productDiscount = false;
                    imageUrl = null;
                    displayName = null;
                    dealDiscountAbsolute = null;
                    efficiencyLabelImageUrl = null;
                    minPrice = null;
                    categoryTags = null;
                    efficiencyLabels = null;
                }
                // The formatted minimum price is shown in name, while getDisplayName goes to
                // oldPrice.
                minPriceText = this.name.getResources().getString(R.string.price_formatted, minPrice);
            } else {
                isDealDiscountTopMarker = false;
                productDiscount = false;
                minPriceText = null;
                imageUrl = null;
                displayName = null;
                dealDiscountAbsolute = null;
                efficiencyLabelImageUrl = null;
                categoryTags = null;
                efficiencyLabels = null;
            }
            // Read outside the 96 block because a badge model change alone (bit 4) also needs it
            // for visibility; with no product it stays null.
            if (topBaseProduct != null) {
                dealDiscount = topBaseProduct.getDealDiscount();
            }
            if (dealsViewModel != null) {
                // With no badge model visibilityOfBadge stays 0, which is View.VISIBLE.
                visibilityOfBadge = dealsViewModel.visibleIfNotNull(dealDiscount);
            }
        } else {
            isDealDiscountTopMarker = false;
            productDiscount = false;
            efficiencyLabelImageUrl = null;
            efficiencyLabels = null;
            categoryTags = null;
            minPriceText = null;
            imageUrl = null;
            displayName = null;
            dealDiscountAbsolute = null;
        }
        // 80 = 64 + 16: the rating model is pushed only on a full refresh or when bit 16 is set.
        long ratingFlags = dirtyFlags & 80;
        // The click handler never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 64) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback41);
        }
        if (badgeFlags != 0) {
            this.priceBox.getRoot().setVisibility(visibilityOfBadge);
        }
        if ((dirtyFlags & 96) != 0) {
            this.priceBox.setItemCount(dealDiscount);
            this.priceBox.setPriceValue(dealDiscountAbsolute);
            this.priceBox.setIsSelected(isDealDiscountTopMarker);
            this.priceBox.setHasDiscount(productDiscount);
            this.priceView.setCaption(efficiencyLabelImageUrl);
            this.priceView.setEnergyLabels(efficiencyLabels);
            this.priceView.setHeatingLabels(categoryTags);
            ViewBindings.loadImage(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.name, minPriceText);
            TextViewBindingAdapter.setText(this.oldPrice, displayName);
        }
        // 68 = 64 + 4. Example: setBadge alone gives dirtyFlags 4; 4 & 100 recomputes visibility,
        // 4 & 96 is 0 so product fields are skipped, and 4 & 68 hands the new model to priceBox.
        if ((dirtyFlags & 68) != 0) {
            this.priceBox.setPriceRange(dealsViewModel);
        }
        if (ratingFlags != 0) {
            this.priceView.setViewModel(efficiencyLabelViewModel);
        }
        // Runs the included bindings now so the values set above reach their views in this same
        // pass.
        executeBindingsOn(this.priceBox);
        executeBindingsOn(this.priceView);
    }

    @Override
    public void setBadge(@Nullable DealsViewModel dealsViewModel) {
        updateRegistration(2, dealsViewModel);
        this.badgeModel = dealsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setRating(@Nullable EfficiencyLabelViewModel efficiencyLabelViewModel) {
        updateRegistration(4, efficiencyLabelViewModel);
        this.ratingModel = efficiencyLabelViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as well.
        if (this.priceBox.hasPendingBindings()) {
            return true;
        }
        return this.priceView.hasPendingBindings();
    }

    @Override
    public void setBase(@Nullable TopBaseProduct topBaseProduct) {
        this.product = topBaseProduct;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 matches every mask; the included bindings are invalidated too, since their own
            // dirty state lives in them.
            this.mDirtyFlags = 64;
        }
        this.priceBox.invalidateAll();
        this.priceView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setList(@Nullable TopProductsViewModel topProductsViewModel) {
        updateRegistration(3, topProductsViewModel);
        this.productModel = topProductsViewModel;
        // Bit 8 is tested by no mask in executeBindings; productModel matters only when onClick
        // reads it.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Each slot sets bit 1 << slot: slots 0 and 1 are the two included bindings, 2 the badge
        // model, 3 the list model and 4 the rating model.
        switch (i) {
            case 0:
                return onChangeProductFlags((ProductInfoBinding) obj, i2);
            case 1:
                return onChangeTopProduct((FilterSummaryBinding) obj, i2);
            case 2:
                return onChangeItemState((DealsViewModel) obj, i2);
            case 3:
                return onChangeSelectedPrice((TopProductsViewModel) obj, i2);
            case 4:
                return onChangeHeaderState((EfficiencyLabelViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeProductFlags(ProductInfoBinding productInfoBinding, int i) {
        // Only field id 0 marks the binding dirty; any other id returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTopProduct(FilterSummaryBinding filterSummaryBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemState(DealsViewModel dealsViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSelectedPrice(TopProductsViewModel topProductsViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHeaderState(EfficiencyLabelViewModel efficiencyLabelViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so any LiveData in the included layouts follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.priceBox.setLifecycleOwner(lifecycleOwner);
        this.priceView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Ids 19, 9, 54 and 11 match the notifyPropertyChanged ids in the setters; any other id
        // returns false.
        if (19 == i) {
            setBase((TopBaseProduct) obj);
            return true;
        } else if (9 == i) {
            setBadge((DealsViewModel) obj);
            return true;
        } else if (54 == i) {
            setList((TopProductsViewModel) obj);
            return true;
        } else if (11 != i) {
            return false;
        } else {
            setRating((EfficiencyLabelViewModel) obj);
            return true;
        }
    }
}
