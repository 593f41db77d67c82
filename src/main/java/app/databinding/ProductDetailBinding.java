/*
 * Binding base for a product detail layout, with eight views held as fixed public fields and one
 * @Bindable TopDealsViewModel that subclasses set through setItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.lastseen.TopDealsViewModel;

public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setItemViewModel stores a value; no getter is declared here.
   */
  @Bindable
  protected TopDealsViewModel mItemViewModel;

  /**
   * The views are stored in parameter order, so callers must pass them in exactly this order. The
   * first three arguments go unchanged to ViewDataBinding.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button actionButton, TextView titleText, TextView subtitleText,
      TextView priceText, TextView unitText, View divider, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.unitText = unitText;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  /**
   * Subclasses decide how the value is stored and when the views are updated.
   */
  public abstract void setItemViewModel(@Nullable TopDealsViewModel itemViewModel);
}
