/*
 * One static setter that stores an AnalyticsWrapper in a SearchSuggestFragment's analyticsWrapper
 * field.
 */
package app.search3;

import de.mellatec.android.ui.search.SearchSuggestFragment;

import app.analytics.AnalyticsWrapper;

public abstract class SearchSuggestFieldSetters {
  public static void setSuggestModel(SearchSuggestFragment instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
