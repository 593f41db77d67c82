/*
 * Binds a suggestion card showing a product image and name, with two variables: the SuggestItem
 * shown and the SearchSuggestViewModel it reports to. Both are set through abstract setters, and
 * the inflate methods create the card from item_suggest_product, the shorter one with the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import app.model.SuggestItem;
import app.search3.SearchSuggestViewModel;

public abstract class ItemSuggestProductBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Holds the SuggestItem the card displays, not a view model type.
   */
  protected SuggestItem mProductViewModel;

  protected SearchSuggestViewModel mSuggestViewModel;

  protected ItemSuggestProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView productImage, TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.productImage = productImage;
    this.productName = productName;
  }

  public abstract void setProductViewModel(@Nullable SuggestItem productViewModel);

  public abstract void setSuggestViewModel(@Nullable SearchSuggestViewModel suggestViewModel);

  @NonNull
  public static ItemSuggestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_suggest_product, root, attachToRoot, component);
  }
}
