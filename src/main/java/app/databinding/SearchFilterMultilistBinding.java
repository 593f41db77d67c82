/*
 * Declares the views and two @Bindable values of the multi-list search filter row and inflates it
 * from R.layout.item_searchfilter_multilist. It gives read access to both values, which subclasses
 * set through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilterValue;
import app.search.filter.SearchFilterViewModel;

public abstract class SearchFilterMultilistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameCountText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CheckBox rootEnabled;

  @Bindable
  protected SearchFilterValue mFilterValue;

  @Bindable
  protected SearchFilterViewModel mViewModel;

  /**
   * The parameter names differ from the fields (icon fills iconView, label fills nameCountText and
   * checkBox fills rootEnabled), so the arguments are matched by position.
   */
  protected SearchFilterMultilistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, RatingBar ratingBar, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = icon;
    this.nameCountText = label;
    this.ratingBar = ratingBar;
    this.rootEnabled = checkBox;
  }

  public abstract void setFilterValue(@Nullable SearchFilterValue filterValue);

  /**
   * Both getters return the stored field directly, which is null until the matching setter has
   * stored a value.
   */
  public SearchFilterValue getFilterValue() { return mFilterValue; }

  public SearchFilterViewModel getViewModel() { return mViewModel; }

  /**
   * Subclasses store the argument, named filterItem here, as the view model.
   */
  public abstract void setViewModel(@Nullable SearchFilterViewModel filterItem);

  /**
   * Uses the default component from DataBindingUtil and is otherwise the same as the four-argument
   * overload.
   */
  @NonNull
  public static SearchFilterMultilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFilterMultilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterMultilistBinding>inflateInternal(inflater, R.layout.item_searchfilter_multilist, root, attachToRoot, component);
  }
}
