/*
 * Abstract data binding for the offer filter dialog layout. It holds the layout's message text,
 * offers list and divider as final fields and declares two bound variables whose setters a
 * subclass implements. Both inflate overloads inflate R.layout.dialog_filter_offers and return the
 * binding for it. The three-argument overload uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.domain.filter.OfferDetailViewModel;
import app.domain.filter.PaymentMethodAdapter;
import de.mellatec.android.R;

public abstract class DialogFilterOffersBinding extends ViewDataBinding {
  public final TextView messageText;

  public final RecyclerView offersList;

  public final View divider;

  protected PaymentMethodAdapter sortOptions;

  protected OfferDetailViewModel offerFilters;

  /**
   * The views arrive already resolved and are only stored. The local field count goes to the base
   * class, which tracks observable slots by it.
   */
  protected DialogFilterOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, RecyclerView offersList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.offersList = offersList;
    this.divider = divider;
  }

  public abstract void setSortOptions(PaymentMethodAdapter sortOptions);

  public abstract void setOfferFilters(OfferDetailViewModel offerFilters);

  public static DialogFilterOffersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout into root, attaching it only if attachToRoot is true. It
   * returns the binding of the inflated view, cast to this type through the generic parameter.
   */
  public static DialogFilterOffersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogFilterOffersBinding>inflateInternal(inflater, R.layout.dialog_filter_offers, root, attachToRoot, component);
  }
}
