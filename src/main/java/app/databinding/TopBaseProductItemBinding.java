/*
 * Abstract view holder for a top product row, inflated from R.layout.item_top_baseproduct_home. It
 * holds an image, a name, a filter price, an old price, a badge LinearLayout and two nested
 * bindings. Four variables back it: a DealsViewModel, the TopBaseProduct, a TopProductsViewModel
 * and an EfficiencyLabelViewModel. Setter and field names differ, so by type setBadge pairs with
 * badgeModel, setRating with ratingModel, setBase with product and setList with productModel. All
 * four setters are abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.TopBaseProduct;
import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import app.domain.shop.TopProductsViewModel;

public abstract class TopBaseProductItemBinding extends ViewDataBinding {
    protected DealsViewModel badgeModel;
    protected TopBaseProduct product;
    protected TopProductsViewModel productModel;
    protected EfficiencyLabelViewModel ratingModel;
    /**
     * priceBox is a FilterSummaryBinding and priceView a ProductInfoBinding, each the binding of
     * an included layout.
     */
    public final FilterSummaryBinding priceBox;
    public final ProductInfoBinding priceView;
    public final ImageView image;
    public final TextView name;
    public final LinearLayout itemBaseProductBadgeLayout;
    public final TextView itemBaseProductFilterPrice;
    public final TextView oldPrice;

    /**
     * The first two parameters, named badgesBinding and euLabelBinding, are stored in priceBox and
     * priceView respectively.
     */
    protected TopBaseProductItemBinding(Object dataBindingComponent, View view, int i, FilterSummaryBinding badgesBinding, ProductInfoBinding euLabelBinding, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, i);
        this.priceBox = badgesBinding;
        this.priceView = euLabelBinding;
        this.image = imageView;
        this.name = textView;
        this.itemBaseProductBadgeLayout = linearLayout;
        this.itemBaseProductFilterPrice = textView2;
        this.oldPrice = textView3;
    }

    public static TopBaseProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TopBaseProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (TopBaseProductItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_top_baseproduct_home, viewGroup, attachToRoot, dataBindingComponent);
    }

    public abstract void setBadge(DealsViewModel dealsViewModel);

    public abstract void setRating(EfficiencyLabelViewModel efficiencyLabelViewModel);

    public abstract void setBase(TopBaseProduct topBaseProduct);

    public abstract void setList(TopProductsViewModel topProductsViewModel);
}
