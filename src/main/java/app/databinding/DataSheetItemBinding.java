/*
 * Declares the card, title, action button and value text of a data sheet item, together with the
 * Property, favorite flag and DatasheetViewModel variables that a subclass binds through the three
 * abstract setters. The static inflate methods inflate R.layout.item_data_sheet and return the
 * binding registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.datasheet.DatasheetViewModel;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Property;

public abstract class DataSheetItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView valueText;

  /**
   * Each of these fields holds the last value passed to its setter and stays null until that
   * setter runs; the getters return it unchanged.
   */
  @Bindable
  protected Property mProperty;

  @Bindable
  protected Boolean mFavoriteFlag;

  @Bindable
  protected DatasheetViewModel mViewModel;

  protected DataSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, Button actionButton, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.valueText = valueText;
  }

  public Property getProperty() { return mProperty; }

  public Boolean getFavoriteFlag() { return mFavoriteFlag; }

  public DatasheetViewModel getViewModel() { return mViewModel; }

  public abstract void setProperty(Property property);

  public abstract void setFavoriteFlag(Boolean favoriteFlag);

  public abstract void setViewModel(DatasheetViewModel viewModel);

  @NonNull
  public static DataSheetItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataSheetItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout, then creates and returns the binding class mapped to
    // that layout id, typed as this class.
    return ViewDataBinding.<DataSheetItemBinding>inflateInternal(inflater, R.layout.item_data_sheet, root, attachToRoot, bindingComponent);
  }
}
