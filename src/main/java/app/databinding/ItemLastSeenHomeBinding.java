/*
 * Binds one home-screen row for a last-seen product: its image, its name and price texts, the row
 * layout and two included bindings. Four independent variables feed it: the LastSeenEntity itself,
 * plus view models for the row, the product label and the price. Each is set through its own
 * abstract setter and kept in the matching protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.LastSeenEntity;
import app.domain.deal.DealsViewModel;
import lastseen.LastSeenViewModel;
import app.domain.product.EfficiencyLabelViewModel;

public abstract class ItemLastSeenHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProductInfoBinding mboundView7;

  @NonNull
  public final FilterSummaryBinding mboundView6;

  protected LastSeenEntity mLastSeenEntity;

  protected LastSeenViewModel mLastSeenViewModel;

  protected EfficiencyLabelViewModel mProductViewModel;

  protected DealsViewModel mPriceViewModel;

  /**
   * Arguments are assigned by position, not by name: nameText goes to priceText, Price to
   * priceLabelText, detailText to nameText, dividerView to mboundView7 and priceIndicatorView to
   * mboundView6, so callers must follow this order.
   */
  protected ItemLastSeenHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, TextView nameText, LinearLayout itemLayout, TextView Price,
      TextView detailText, ProductInfoBinding dividerView, FilterSummaryBinding priceIndicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.priceText = nameText;
    this.itemLayout = itemLayout;
    this.priceLabelText = Price;
    this.nameText = detailText;
    this.mboundView7 = dividerView;
    this.mboundView6 = priceIndicatorView;
  }

  public abstract void setLastSeenEntity(@Nullable LastSeenEntity lastSeenEntity);

  public abstract void setLastSeenViewModel(@Nullable LastSeenViewModel lastSeenViewModel);

  public abstract void setProductViewModel(@Nullable EfficiencyLabelViewModel productViewModel);

  public abstract void setPriceViewModel(@Nullable DealsViewModel priceViewModel);

  @NonNull
  public static ItemLastSeenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLastSeenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row takes root's layout parameters but is not added to root,
    // leaving that to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_lastseen_home, root, attachToRoot, component);
  }
}
