/*
 * Declares the view handles and six model variables for one variant list row.
 * VariantListItemBindingImpl fills the final fields from the inflated layout and implements the
 * abstract setters, which store the value, mark it dirty and request a rebind. The getters only
 * return the stored fields, so each stays null until its setter runs. inflate is the entry point:
 * it inflates item_variant_list with the default binding component and returns the binding the
 * data binding library creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.domain.deal.DealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Product;
import de.mellatec.android.ui.CheckBox;
import notes2.NotedEntityViewModel;
import productcompare.ProductCompareViewModel;
import productlist.ProductVariantsViewModel;

/**
 * Base binding of item_variant_list (as its subclass VariantListItemBindingImpl and VariantViewHolder
 * use it): one variant with its picture, name, price, rating and
 * note and compare boxes.
 */
public abstract class VariantListItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final CheckBox secondCheckBox;
  public final FilterSummaryBinding priceBinding;
  public final ProductInfoBinding badgeBinding;
  public final CardView card;
  public final ImageView image;
  /**
   * The Impl writes the formatted minimum price here, not a name.
   */
  public final TextView titleText;
  /**
   * Only found by id in the Impl and never given a value by the binding.
   */
  public final TextView variantMinpricePrefix;
  /**
   * Receives the product's short name in the Impl.
   */
  public final TextView subtitleText;
  /**
   * The rating bar and review count text share one visibility, INVISIBLE when the rating count is
   * null or 0.
   */
  public final RatingBar ratingBar;
  public final TextView reviewCountText;

  /**
   * Unlike the model fields, the Impl registers no observer for the product, so its views refresh
   * only when setProduct replaces it or on a full rebind.
   */
  protected Product mProduct;
  protected ProductVariantsViewModel mVariant;
  protected NotedEntityViewModel mVariantList;
  protected ProductCompareViewModel mAttribute;
  protected EfficiencyLabelViewModel mPriceModel;
  protected DealsViewModel mBadgeModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, 9 in the Impl. The views
   * arrive already mapped from the layout, in the order the Impl casts them.
   */
  protected VariantListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, CheckBox secondCheckBox, FilterSummaryBinding priceBinding,
      ProductInfoBinding badgeBinding, CardView card, ImageView image, TextView titleText,
      TextView variantMinpricePrefix, TextView subtitleText, RatingBar ratingBar, TextView reviewCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.secondCheckBox = secondCheckBox;
    this.priceBinding = priceBinding;
    this.badgeBinding = badgeBinding;
    this.card = card;
    this.image = image;
    this.titleText = titleText;
    this.variantMinpricePrefix = variantMinpricePrefix;
    this.subtitleText = subtitleText;
    this.ratingBar = ratingBar;
    this.reviewCountText = reviewCountText;
  }

  public Product getProduct() { return mProduct; }

  public ProductVariantsViewModel getVariant() { return mVariant; }

  public NotedEntityViewModel getVariantList() { return mVariantList; }

  public ProductCompareViewModel getAttribute() { return mAttribute; }

  public EfficiencyLabelViewModel getPriceModel() { return mPriceModel; }

  public DealsViewModel getBadgeModel() { return mBadgeModel; }

  public abstract void setProduct(Product product);

  public abstract void setVariant(ProductVariantsViewModel variant);

  public abstract void setVariantList(NotedEntityViewModel variantList);

  public abstract void setAttribute(ProductCompareViewModel attribute);

  public abstract void setPriceModel(EfficiencyLabelViewModel priceModel);

  public abstract void setBadgeModel(DealsViewModel badgeModel);

  /**
   * root supplies the layout params. With attachToRoot true, the inflated row is also added to
   * root.
   */
  public static VariantListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VariantListItemBinding>inflateInternal(inflater, R.layout.item_variant_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
