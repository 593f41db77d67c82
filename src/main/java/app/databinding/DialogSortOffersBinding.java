/*
 * Holds the sort dialog's confirm button and radio group as final fields and leaves setViewModel
 * abstract. DialogSortOffersBindingImpl implements setViewModel, keeps the checked radio button in
 * step with the view model's sort option, and passes the checked id back on confirm. inflate
 * builds the binding for dialog_sort_offers through inflateInternal with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.domain.filter.OfferDetailViewModel;
import de.mellatec.android.R;

/**
 * Binding of dialog_sort_offers (written as the data-binding compiler would, after
 * SortShopReviewsDialogBinding): the four sort options in a radio group and a confirm button.
 */
public abstract class DialogSortOffersBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final RadioGroup sortRadioGroup;

  /**
   * Written only by setViewModel in the subclass and read there both when binding and on click; it
   * may be null.
   */
  protected OfferDetailViewModel mViewModel;

  protected DialogSortOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, RadioGroup sortRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.sortRadioGroup = sortRadioGroup;
  }

  public abstract void setViewModel(OfferDetailViewModel viewModel);

  public static DialogSortOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSortOffersBinding>inflateInternal(inflater, R.layout.dialog_sort_offers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
