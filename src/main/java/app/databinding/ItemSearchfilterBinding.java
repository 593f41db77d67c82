/*
 * Declares the item_searchfilter row: six views assigned once in the constructor, plus a filter, a
 * LiveData of Boolean and a selection view model. The getters return the protected fields.
 * ItemSearchfilterBindingImpl implements the abstract setters by storing the value, setting its
 * dirty bit and requesting a rebind. inflate creates the layout through the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.search.SearchFilterViewModel;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilter;

/**
 * Generated base binding of item_searchfilter (its subclass is ItemSearchfilterBindingImpl): one filter
 * of the filter list, with its summary, tooltip button and whether rows can be clicked.
 */
public abstract class ItemSearchfilterBinding extends ViewDataBinding {
  public final CardView card;
  public final TextView name;
  public final ImageView checkIcon;
  public final TextView summary;
  public final Button tooltip;
  public final ImageView disabledIcon;

  protected SearchFilter mSearchFilter;
  /**
   * The implementation reads this value as the row's enabled state. A null LiveData or a null
   * value unboxes to false, which disables the card.
   */
  protected LiveData<Boolean> mViewModel;
  /**
   * The implementation asks this object whether the filter is active and for its summary text, and
   * calls it on card and tooltip taps.
   */
  protected SearchFilterViewModel mSelection;

  protected ItemSearchfilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView name, ImageView checkIcon, TextView summary, Button tooltip,
      ImageView disabledIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.name = name;
    this.checkIcon = checkIcon;
    this.summary = summary;
    this.tooltip = tooltip;
    this.disabledIcon = disabledIcon;
  }

  public SearchFilter getSearchFilter() { return mSearchFilter; }

  public LiveData<Boolean> getViewModel() { return mViewModel; }

  public SearchFilterViewModel getSelection() { return mSelection; }

  public abstract void setSearchFilter(SearchFilter searchFilter);

  public abstract void setViewModel(LiveData<Boolean> viewModel);

  public abstract void setSelection(SearchFilterViewModel selection);

  public static ItemSearchfilterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument replaces a cast. root may be null when attachToRoot is false.
    return ViewDataBinding.<ItemSearchfilterBinding>inflateInternal(inflater, R.layout.item_searchfilter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
