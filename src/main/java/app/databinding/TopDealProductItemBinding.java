/*
 * Holds the views of the item_top_deal_product layout. These are two included layouts exposed as
 * their own bindings (FilterSummaryBinding and ProductInfoBinding), a product image and title, and
 * a price layout with price and shipping texts. Four variables, three view models and a
 * TopDealProduct, are declared with abstract setters and protected fields but no getters. inflate
 * creates instances via ViewDataBinding.inflateInternal.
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
import de.mellatec.android.cachedata.model.TopDealProduct;
import app.domain.deal.DealsViewModel;
import app.lastseen.TopDealsViewModel;
import app.domain.product.EfficiencyLabelViewModel;

public abstract class TopDealProductItemBinding extends ViewDataBinding {
  /**
   * Included layouts are reached through nested bindings, so their views and variables are
   * accessed through these fields rather than directly on this binding.
   */
  public final FilterSummaryBinding includeShopInfo;

  public final ProductInfoBinding includeRating;

  public final ImageView productImage;

  public final TextView productTitle;

  public final LinearLayout priceLayout;

  public final TextView priceText;

  public final TextView shippingText;

  protected TopDealsViewModel mShopViewModel;

  protected EfficiencyLabelViewModel mPriceViewModel;

  protected DealsViewModel mDealViewModel;

  /**
   * Null until setProduct stores a product.
   */
  protected TopDealProduct mProduct;

  protected TopDealProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterSummaryBinding includeShopInfo, ProductInfoBinding includeRating,
      ImageView productImage, TextView productTitle, LinearLayout priceLayout, TextView priceText,
      TextView shippingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeShopInfo = includeShopInfo;
    this.includeRating = includeRating;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.shippingText = shippingText;
  }

  public abstract void setShopViewModel(TopDealsViewModel shopViewModel);

  public abstract void setPriceViewModel(EfficiencyLabelViewModel priceViewModel);

  public abstract void setDealViewModel(DealsViewModel dealViewModel);

  public abstract void setProduct(TopDealProduct product);

  /**
   * Uses DataBindingUtil's default component; the four-argument overload lets a caller pass its
   * own.
   */
  public static TopDealProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TopDealProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TopDealProductItemBinding>inflateInternal(inflater, R.layout.item_top_deal_product, root, attachToRoot, component);
  }
}
