/*
 * Declares the card, search and delete buttons, title and date of a recent-search row, plus the
 * RecentSearch and RecentSearchViewModel variables, which a subclass binds through the two
 * abstract setters. The static inflate methods inflate R.layout.item_recent_search and return the
 * binding registered for that layout.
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

import app.search3.RecentSearchViewModel;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.RecentSearch;

public abstract class RecentSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * Each of these holds the last value passed to its setter, stays null until then, and is
   * returned unchanged by its getter.
   */
  @Bindable
  protected RecentSearch mRecentSearch;

  @Bindable
  protected RecentSearchViewModel mViewModel;

  protected RecentSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Button searchButton, Button deleteButton, TextView titleText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.searchButton = searchButton;
    this.deleteButton = deleteButton;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  public RecentSearch getRecentSearch() { return mRecentSearch; }

  public RecentSearchViewModel getViewModel() { return mViewModel; }

  public abstract void setRecentSearch(RecentSearch recentSearch);

  public abstract void setViewModel(RecentSearchViewModel viewModel);

  @NonNull
  public static RecentSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates the layout and returns the binding class mapped to it, typed as this class.
    return ViewDataBinding.<RecentSearchItemBinding>inflateInternal(inflater, R.layout.item_recent_search, root, attachToRoot, bindingComponent);
  }
}
