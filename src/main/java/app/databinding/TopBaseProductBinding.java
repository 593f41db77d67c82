/*
 * Declares the views and six bindable variables of the top base product item. The views are
 * compare and favorite check boxes, an image, texts, a rating bar, two layouts, and nested badge
 * and energy-label bindings. A subclass implements the six setters. The static inflate methods
 * build the binding from item_top_baseproduct, using the default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import app.domain.shop.TopProductsViewModel;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.TopBaseProduct;
import de.mellatec.android.ui.CheckBox;
import notes2.NotedEntityViewModel;
import productcompare.ProductCompareViewModel;

public abstract class TopBaseProductBinding extends ViewDataBinding {
    /**
     * CheckBox here is the imported ui CheckBox type, not android.widget.CheckBox.
     */
    @NonNull
    public final CheckBox compareCheckBox;
    @NonNull
    public final CheckBox favoriteCheckBox;
    /**
     * Nested bindings for included layouts, the same badge and label pair that
     * NotedEntityHomeBinding holds; their views and variables are reached through these objects.
     */
    @NonNull
    public final FilterSummaryBinding dealBadges;
    @NonNull
    public final ProductInfoBinding euLabel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView countText;

    /**
     * These bindable fields drop the m prefix used in the other bindings; subclasses read and
     * write them directly.
     */
    @Bindable
    protected TopBaseProduct product;
    @Bindable
    protected TopProductsViewModel actionRouter;
    @Bindable
    protected NotedEntityViewModel stateModel;
    @Bindable
    protected ProductCompareViewModel productViewModel;
    @Bindable
    protected EfficiencyLabelViewModel euLabelModel;
    @Bindable
    protected DealsViewModel badgeModel;

    /**
     * Several parameters land in differently named fields: image goes to imageView, title to
     * priceText, offerCount to nameText, reviewCount to countText, badges to dealBadges and
     * productInfo to euLabel. Only position matters, so callers must keep this order.
     */
    protected TopBaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox compareCheckBox, CheckBox favoriteCheckBox, FilterSummaryBinding badges,
            ProductInfoBinding productInfo, ImageView image, TextView title,
            LinearLayout ratingLayout, TextView price, TextView offerCount, RatingBar ratingBar,
            LinearLayout infoLayout, TextView reviewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compareCheckBox = compareCheckBox;
        this.favoriteCheckBox = favoriteCheckBox;
        this.dealBadges = badges;
        this.euLabel = productInfo;
        this.imageView = image;
        this.priceText = title;
        this.ratingLayout = ratingLayout;
        this.price = price;
        this.nameText = offerCount;
        this.ratingBar = ratingBar;
        this.infoLayout = infoLayout;
        this.countText = reviewCount;
    }

    /**
     * Each setter matches one bindable field, and each accepts null.
     */
    public abstract void setTopBaseProduct(@Nullable TopBaseProduct topBaseProduct);

    public abstract void setTopProductsViewModel(
            @Nullable TopProductsViewModel topProductsViewModel);

    public abstract void setNotedEntityViewModel(
            @Nullable NotedEntityViewModel notedEntityViewModel);

    public abstract void setProductCompareViewModel(
            @Nullable ProductCompareViewModel productCompareViewModel);

    public abstract void setEfficiencyLabelViewModel(
            @Nullable EfficiencyLabelViewModel efficiencyLabelViewModel);

    public abstract void setDealsViewModel(@Nullable DealsViewModel dealsViewModel);

    @NonNull
    public static TopBaseProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopBaseProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_top_baseproduct through the library and casts the result to this type.
        return (TopBaseProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_baseproduct, root, attachToRoot, component);
    }
}
