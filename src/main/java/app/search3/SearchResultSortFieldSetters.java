/*
 * Static setters for SearchResultSortDialog: one stores a RecentSearchStore in searchTracker, and
 * the other stores a SearchRepository in viewModelFactory.
 */
package app.search3;

import de.mellatec.android.ui.search.SearchResultSortDialog;

import app.notes.RecentSearchStore;
import app.repository.SearchRepository;

public abstract class SearchResultSortFieldSetters {
  public static void setSortOptions(SearchResultSortDialog instance, RecentSearchStore searchTracker) {
    instance.searchTracker = searchTracker;
  }

  public static void setSortCallback(SearchResultSortDialog instance,
      SearchRepository viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
