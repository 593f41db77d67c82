/*
 * Abstract binding base for the fragment_search_suggest layout. It exposes the layout's views as
 * final public fields and keeps three bound variables in protected fields: the fragment, a suggest
 * view model and a recent-search model. A concrete subclass stores these through the abstract
 * setters, and the getters simply return them. The static inflate overloads inflate the layout
 * through the data binding library and return the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.search.SearchSuggestFragment;
import app.search3.RecentSearchViewModel;
import app.search3.SearchSuggestViewModel;

public abstract class FragmentSearchSuggestBinding extends ViewDataBinding {

  /**
   * Holds the fragment set through setFragment and returned by getFragment; it is null until set.
   */
  protected SearchSuggestFragment mFragment;

  protected SearchSuggestViewModel mSuggestViewModel;

  /**
   * Holds the recent-search model; setSuggestModel and getSuggestModel read and write this field
   * despite the different name.
   */
  protected RecentSearchViewModel mSuggestListModel;

  public final Button clearButton;

  public final Button searchButton;

  public final Button filterButton;

  public final LinearLayout historyLayout;

  public final RecyclerView categorySuggestsList;

  public final Button moreButton;

  public final LinearLayout suggestLayout;

  public final RecyclerView productSuggestsList;

  public final ConstraintLayout container;

  public final RecyclerView recentSearchesList;

  public final TextView emptyLabel;

  public final CardView searchCard;

  public final EditText searchQueryEditText;

  public final LinearLayout footerLayout;

  public final RecyclerView searchSuggestsList;

  public final ConstraintLayout rootLayout;

  /**
   * Views are stored by position, not by parameter name: historyButton goes to searchButton,
   * imageButton to filterButton, footerLayout to historyLayout, footerList to
   * categorySuggestsList, searchButton to moreButton, historyLayout to suggestLayout, historyList
   * to productSuggestsList, ruleList to recentSearchesList, searchView to searchQueryEditText,
   * suggestLayout to footerLayout and suggestList to searchSuggestsList.
   */
  protected FragmentSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearButton, Button historyButton, Button imageButton, LinearLayout footerLayout,
      RecyclerView footerList, Button searchButton, LinearLayout historyLayout,
      RecyclerView historyList, ConstraintLayout container, RecyclerView ruleList,
      TextView emptyLabel, CardView searchCard, EditText searchView, LinearLayout suggestLayout,
      RecyclerView suggestList, ConstraintLayout rootLayout) {
    // _localFieldCount sizes the base class's table of observable fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.searchButton = historyButton;
    this.filterButton = imageButton;
    this.historyLayout = footerLayout;
    this.categorySuggestsList = footerList;
    this.moreButton = searchButton;
    this.suggestLayout = historyLayout;
    this.productSuggestsList = historyList;
    this.container = container;
    this.recentSearchesList = ruleList;
    this.emptyLabel = emptyLabel;
    this.searchCard = searchCard;
    this.searchQueryEditText = searchView;
    this.footerLayout = suggestLayout;
    this.searchSuggestsList = suggestList;
    this.rootLayout = rootLayout;
  }

  public static FragmentSearchSuggestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the data binding library's default component; callers that need another component use
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchSuggestBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentSearchSuggestBinding>inflateInternal(inflater, R.layout.fragment_search_suggest, root, attachToRoot, component);
  }

  public RecentSearchViewModel getSuggestModel() { return mSuggestListModel; }

  public SearchSuggestFragment getFragment() { return mFragment; }

  public SearchSuggestViewModel getSuggestViewModel() { return mSuggestViewModel; }

  public abstract void setSuggestModel(RecentSearchViewModel suggestModel);

  public abstract void setFragment(SearchSuggestFragment fragment);

  public abstract void setSuggestViewModel(SearchSuggestViewModel suggestViewModel);
}
