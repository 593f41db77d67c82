/*
 * Binds a checkbox row of the item_paymentmethod_selection layout to an OfferDetailViewModel and a
 * SearchFilterValue. Subclasses implement both setters into the protected fields, which have no
 * getters here. inflate builds an instance through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilterValue;
import app.domain.filter.OfferDetailViewModel;

public abstract class PaymentMethodSelectionItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  protected OfferDetailViewModel mViewModel;

  /**
   * Null until setFilterValue stores a value.
   */
  protected SearchFilterValue mFilterValue;

  protected PaymentMethodSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setViewModel(OfferDetailViewModel viewModel);

  public abstract void setFilterValue(SearchFilterValue filterValue);

  public static PaymentMethodSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component overrides the default one used by the three-argument overload.
   */
  public static PaymentMethodSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PaymentMethodSelectionItemBinding>inflateInternal(inflater, R.layout.item_paymentmethod_selection, root, attachToRoot, component);
  }
}
