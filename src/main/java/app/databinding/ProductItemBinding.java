/*
 * Declares the image, title, price container, price, shipping and rating views of a product row,
 * plus the ProductDetailViewModel and Product variables. No setters or inflate methods are
 * declared, so the binding logic lives in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.productdetail.ProductDetailViewModel;

import de.mellatec.android.cachedata.model.Product;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView ratingText;

  /**
   * Both variables are protected and have no getters here, so only subclasses read or write them.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  @Bindable
  protected Product mProduct;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, LinearLayout priceContainer, TextView priceText,
      TextView shippingText, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.priceContainer = priceContainer;
    this.priceText = priceText;
    this.shippingText = shippingText;
    this.ratingText = ratingText;
  }
}
