/*
 * Declares the views and three bindable values of the choose-variant dialog layout, and lets
 * callers inflate it. Subclasses implement the three setters, and both inflate overloads end in
 * inflateInternal with R.layout.dialog_choose_variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import review.UserReviewViewModel;

public abstract class ChooseVariantDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView variantList;

  @Bindable
  protected Long mItemId;

  @Bindable
  protected String mVariantName;

  @Bindable
  protected UserReviewViewModel mVariant;

  /**
   * Stores the four views in the order the caller passes them; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected ChooseVariantDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, View divider, RecyclerView variantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
    this.variantList = variantList;
  }

  public abstract void setItemId(@Nullable Long itemId);

  public abstract void setVariantName(@Nullable String variantName);

  public abstract void setVariant(@Nullable UserReviewViewModel variant);

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, so it behaves as the
   * four-argument overload with that default.
   */
  @NonNull
  public static ChooseVariantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; it is passed straight to inflateInternal together with this
   * dialog's layout id.
   */
  @NonNull
  public static ChooseVariantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseVariantDialogBinding>inflateInternal(inflater, R.layout.dialog_choose_variant, root, attachToRoot, component);
  }
}
