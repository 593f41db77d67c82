/*
 * Holds the views of the dialog_sort_shopreviews layout: a confirm button, a separator, a label,
 * and a radio group with three sort choices, plus one ShopReviewsViewModel variable. The subclass
 * setter stores the model in mViewModel. inflate creates an instance through
 * ViewDataBinding.inflateInternal, using the default or a given component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import shopreview.ShopReviewsViewModel;

public abstract class SortShopReviewsDialogBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final View separator;

  /**
   * The id of the button checked in this group is what confirm passes to the view model, and the
   * model's sort option is shown by checking the button with that id.
   */
  public final RadioGroup sortRadioGroup;

  public final RadioButton sortNewestDescending;

  public final RadioButton sortRatingAscending;

  public final RadioButton sortRatingDescending;

  public final TextView sortLabel;

  protected ShopReviewsViewModel mViewModel;

  protected SortShopReviewsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, View separator, RadioGroup sortRadioGroup, RadioButton sortNewestDescending,
      RadioButton sortRatingAscending, RadioButton sortRatingDescending, TextView sortLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.separator = separator;
    this.sortRadioGroup = sortRadioGroup;
    this.sortNewestDescending = sortNewestDescending;
    this.sortRatingAscending = sortRatingAscending;
    this.sortRatingDescending = sortRatingDescending;
    this.sortLabel = sortLabel;
  }

  public abstract void setViewModel(ShopReviewsViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component.
   */
  public static SortShopReviewsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SortShopReviewsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SortShopReviewsDialogBinding>inflateInternal(inflater, R.layout.dialog_sort_shopreviews, root, attachToRoot, component);
  }
}
