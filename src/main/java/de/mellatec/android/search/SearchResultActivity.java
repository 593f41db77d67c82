/*
 * Shows search results and routes incoming intents. handleIntent dispatches on the intent action
 * to a text or EAN search, a barcode scan, or a view URI that opens a search, a category or a
 * product. onStart decides on each start whether to handle the launching intent, restore saved
 * state, or skip once after a returned result, using resultReceived and skipResume. Searches go
 * through performSearch, which sets the toolbar title, saves the query to recent suggestions and
 * hands the bundle to resultFragment. The fragment reports back through onSearchResults, which
 * fills the two expanded subtitles and may replace the title.
 */
package de.mellatec.android.search;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.categories.CategoriesActivity;
import de.mellatec.android.categories.CategoryProductOfferActivity;
import de.mellatec.android.categories.CategoryRepository;
import de.mellatec.android.products.ProductActivity;
import de.mellatec.android.syndication.category.model.Category;
import de.mellatec.android.syndication.search.SearchQuery;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.SearchResult;
import de.mellatec.android.util.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends BaseActivity implements SearchResultFragment.ResultsListener {

    /**
     * Bundle passed to onCreate; in onStart, null means a fresh start that must handle the intent,
     * otherwise the search state is restored.
     */
    private Bundle savedState;
    protected SearchResultFragment resultFragment;
    /**
     * Set when any request returns RESULT_OK so the next onStart skips handling the intent once;
     * onStart clears it again.
     */
    private boolean resultReceived;

    private TextView expandedSubtitle1, expandedSubtitle2;

    /**
     * Uses the custom SCAN action that handleIntent turns into a barcode scan; the flags start it
     * in a cleared task, and FLAG_ACTIVITY_CLEAR_TASK, which exists only from Honeycomb on, is
     * added just there.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Intent createScanIntent(Context context) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.setAction("de.mellatec.android.SCAN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    /**
     * The searchmode extra "ean" makes updateQueryTitle prefix the title with the EAN label and
     * makes saveRecentSearch tag the history entry with "ean".
     */
    public static Intent createEanSearchIntent(Context context, String eanString) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra(SearchManager.QUERY, eanString);
        intent.putExtra("searchmode", "ean");
        return intent;
    }

    // save this query as recent search
    private void saveRecentSearch(Bundle bundle) {
        String queryString = bundle.getString(SearchManager.QUERY);
        String mode = bundle.getString("searchmode");
        // A null or unknown mode leaves both flags false, so the entry is saved as a plain search.
        boolean isEANSearch = !TextUtils.isEmpty(mode) && "ean".equals(mode);
        boolean isPZNSearch = !TextUtils.isEmpty(mode) && "pzn".equals(mode);
        // mode 3: queries with two lines
        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                "de.mellatec.android.suggest.LiveSearchSuggestionProvider", 3);
        // The stored query joins mode and query with '#', e.g. "ean" and "12345" give "ean#12345";
        // the second line is the mode's label filled into searchHistoryArg.
        if (isEANSearch) {
            suggestions.saveRecentQuery(String.format("%s#%s", "ean", queryString), getString(R.string.searchHistoryArg, getString(R.string.ean)));
        } else if (isPZNSearch) {
            suggestions.saveRecentQuery(String.format("%s#%s", "pzn", queryString), getString(R.string.searchHistoryArg, getString(R.string.pzn)));
        } else {
            suggestions.saveRecentQuery(String.format("%s#%s", "search", queryString), getString(R.string.searchHistoryArg, getString(R.string.search_hint)));
        }
    }

    /**
     * With suffix "EAN" and query "123" the title reads EAN: "123"; a null or empty suffix leaves
     * just the quoted query.
     */
    private void showQueryTitle(String queryString, String suffix) {
        if (!TextUtils.isEmpty(suffix)) {
            setToolbarTitle(suffix + ": \"" + queryString + "\"");
        } else {
            setToolbarTitle("\"" + queryString + "\"");
        }
    }

    /**
     * Returns true only when a search ran here or a product was opened; the scan, the asynchronous
     * category lookup and any unrecognized intent return false. A null intent returns before the
     * base class sees it.
     */
    @Override
    protected boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        super.handleIntent(intent);
        // A missing action fails every branch and ends in the final false.
        if (!TextUtils.isEmpty(intent.getAction()) && Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // handle a new search
            performSearch(intent.getExtras());
        } else if (!TextUtils.isEmpty(intent.getAction()) && "de.mellatec.android.SCAN".equals(intent.getAction())) {
            // barcode scan
            clearResults(); // reset old results
            // The scan answer arrives through onActivityResult, so no search runs here and false
            // is returned.
            AppUtils.startBarcodeScan(this, REQUEST_SCAN);
            return false;
        } else if (!TextUtils.isEmpty(intent.getAction()) && Intent.ACTION_VIEW.equals(intent.getAction())) {
            // handle ACTION_VIEW intent
            Uri dataUri = intent.getData();
            if (dataUri == null) {
                return false;
            }

            // App or web search links: the query comes from the searchstring parameter, else from
            // q; with neither, the intent is ignored.
            if (dataUri.toString().startsWith("app://de.mellatec.android/suche")
                    || dataUri.toString().startsWith("http://www.mellatec.de/suche")
                    || dataUri.toString().startsWith("https://www.mellatec.de/suche")) {
                // open search with the given query
                String query = dataUri.getQueryParameter("searchstring");
                if (TextUtils.isEmpty(query)) {
                    query = dataUri.getQueryParameter("q");
                }
                if (TextUtils.isEmpty(query)) {
                    return false;
                }
                // Writing the query into the intent's extras lets performSearch read it exactly
                // like an ACTION_SEARCH bundle.
                intent.putExtra(SearchManager.QUERY, query);
                performSearch(intent.getExtras());
                return true;

            } else if (dataUri.toString().startsWith("content://de.mellatec.android")
                    && dataUri.getPathSegments().size() == 2) {
                // open category or product
                String dataAction = dataUri.getPathSegments().get(0);
                // Content URIs must have exactly two path segments; the first selects category,
                // product or ean, the second carries the id.
                if ("category".equals(dataAction)) {
                    // open category
                    try {
                        // A non-numeric last segment throws NumberFormatException, handled below
                        // by returning false.
                        int categoryId = Integer.valueOf(dataUri.getLastPathSegment());
                        String query = dataUri.getQuery();
                        if (TextUtils.isEmpty(query)) {
                            query = null;
                        }

                        if (query != null) {
                            // Strips the suggestion marker so only the remaining parameters are
                            // forwarded as urlParams, e.g. "src=suggest_cat&x=1" becomes "&x=1".
                            query = query.replace("src=suggest_cat", "");
                        }

                        // Final copies so the anonymous callback can capture them.
                        final String finalQuery = query;
                        final Uri finalDataUri = dataUri;
                        Callback<ArrayList<Category>> listener = new Callback<ArrayList<Category>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Category>> call, Response<ArrayList<Category>> response) {
                                if (response.isSuccessful()) {
                                    // The response can arrive after the activity was destroyed;
                                    // navigation is then skipped.
                                    if (AppUtils.isActivityGone(SearchResultActivity.this)) {
                                        return; // the activity has been destroyed
                                    }

                                    ArrayList<Category> resultCategories = response.body();
                                    Category category = null;
                                    // Only the first returned category is used; a null or empty
                                    // body ends the callback without navigating.
                                    if (resultCategories != null && resultCategories.size() > 0) {
                                        category = resultCategories.get(0);
                                    }

                                    if (category == null) {
                                        return;
                                    }

                                    Analytics.getInstance().trackCategoryView(SearchResultActivity.this, category);
                                    // Leaf categories open the product offer list with the cleaned
                                    // query; other categories open CategoriesActivity with the
                                    // original URI. Both branches finish this activity so it does
                                    // not stay beneath the new screen.
                                    if (category.is_leaf) {
                                        // open product list
                                        Intent categoryIntent = CategoryProductOfferActivity.createIntentForCategory(SearchResultActivity.this, category, "suggest");
                                        if (!TextUtils.isEmpty(finalQuery)) {
                                            categoryIntent.putExtra("urlParams", finalQuery);
                                        }
                                        categoryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(categoryIntent);
                                        finish();
                                    } else {
                                        // open category view
                                        Intent categoryIntent = new Intent(Intent.ACTION_VIEW, finalDataUri, SearchResultActivity.this, CategoriesActivity.class);
                                        categoryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(categoryIntent);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Category>> call, Throwable t) {
                            }
                        };

                        // The load is asynchronous, so false is returned now and navigation
                        // happens later in the callback.
                        CategoryRepository.getInstance(getApplicationContext()).loadCategory(categoryId, listener);
                        return false;
                    } catch (NumberFormatException e) {
                        getClass().getSimpleName();
                        String msg = "handleIntent ACTION_VIEW: categoryId was not specified, aborting. dataUri was " + dataUri.toString();
                        return false;
                    }
                } else if ("product".equals(dataAction)) {
                    // open product
                    startActivity(ProductActivity.createProductIntent(this, Long.parseLong(dataUri.getPathSegments().get(1)), "suggest"));
                    // The product id was taken from the second path segment; once the product
                    // screen starts, this activity closes and reports the intent handled.
                    finish();
                    return true;
                } else if ("ean".equals(dataAction)) {
                    // open ean search
                    String eanValue = intent.getStringExtra(SearchManager.QUERY);
                    // The EAN value comes from the incoming intent's QUERY extra, not from the
                    // URI, and is rebuilt into an EAN search bundle.
                    performSearch(createEanSearchIntent(this, eanValue).getExtras());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean restoreSearchState() {
        // Runs from onStart when saved state exists; if resultFragment is null or its c0() check
        // fails, nothing is restored and false is returned. The title is rebuilt from the
        // launching intent's extras.
        Fragment fragment = resultFragment;
        if (fragment == null || !fragment.c0()) {
            // the fragment was not yet initialized
            return false;
        }
        // restore query title
        updateQueryTitle(getIntent().getExtras());

        // restore adapter results
        resultFragment.restoreResults();

        return true;
    }

    /**
     * Looks the fragment up lazily in case onCreate left resultFragment null.
     */
    protected SearchResultFragment getResultFragment() {
        if (resultFragment == null) {
            resultFragment = findResultFragment();
        }
        return resultFragment;
    }

    protected SearchResultFragment findResultFragment() {
        return (SearchResultFragment) M().i0(R.id.searchResultFragment);
    }

    public void performSearch(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The title and history entry are written even when the fragment is not ready; only
        // loading is skipped in that case.
        updateQueryTitle(bundle);
        saveRecentSearch(bundle);

        Fragment fragment = resultFragment;
        if (fragment == null || !fragment.c0()) {
            // the fragment was not yet initialized
            return;
        }
        resultFragment.loadFromBundle(bundle, true);
    }

    protected void updateQueryTitle(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String queryString = bundle.getString(SearchManager.QUERY);
        String mode = bundle.getString("searchmode");
        // Same mode rules as saveRecentSearch: EAN or PZN add a label prefix, anything else shows
        // just the quoted query.
        boolean isEANSearch = !TextUtils.isEmpty(mode) && "ean".equals(mode);
        boolean isPZNSearch = !TextUtils.isEmpty(mode) && "pzn".equals(mode);
        if (isEANSearch) {
            showQueryTitle(queryString, getString(R.string.ean));
        } else if (isPZNSearch) {
            showQueryTitle(queryString, getString(R.string.pzn));
        } else {
            showQueryTitle(queryString, null);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result for any request code marks resultReceived, so the next onStart does not
        // handle the launching intent again, which for a SCAN intent would restart the scan.
        if (resultCode == RESULT_OK) {
            resultReceived = true;

        } else if (requestCode == 49374 && resultCode == RESULT_CANCELED) {
            // A cancelled request with this code closes the activity.
            finish(); // close the activity
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        savedState = bundle;
        resultFragment = findResultFragment();

        AppBarLayout appbar = findViewById(R.id.appbar);
        // Replaces the app bar layout params with full width and the app_bar_height dimension.
        appbar.setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.app_bar_height)));

        // subtitle
        expandedSubtitle1 = findViewById(R.id.expanded_toolbar_subtitle1);
        // The first subtitle stays visible for the hit count; the second is shown or hidden in
        // onSearchResults.
        expandedSubtitle1.setVisibility(View.VISIBLE);
        expandedSubtitle2 = findViewById(R.id.expanded_toolbar_subtitle2);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.search_result_activity;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // skip loading once after returning with a result or when resuming is to be skipped
        if (resultReceived || skipResume) {
            // Clearing both flags here makes the skip apply to exactly one start.
            resultReceived = false;
            skipResume = false;
        } else if (savedState == null) {
            handleIntent(getIntent());
        } else {
            restoreSearchState();
        }
    }

    @Override
    protected void refreshResults() {
        Fragment fragment = resultFragment;
        // Refreshing is skipped while the fragment is missing or fails its c0() check.
        if (fragment != null && fragment.c0()) {
            resultFragment.refreshResults();
        }
    }

    /**
     * Called by the fragment after results load: the first subtitle shows the hit count and sort
     * label, the second shows the selected filters or is hidden, and a non-empty result_title
     * replaces the toolbar title.
     */
    @Override
    public void onSearchResults(SearchResult result, String sortLabel) {
        // title
        String title = getString(R.string.searchResultsTitleCountWithSortingFormat, result.total_hits, sortLabel);
        // total_hits and sortLabel fill the searchResultsTitleCountWithSortingFormat string.
        expandedSubtitle1.setText(title);

        // subtitle
        ArrayList<FilterKey> filterKeys;
        // With no query or no selected keys the list stays empty, which hides the second subtitle
        // below.
        SearchQuery query = getResultFragment().query;
        if (query != null && query.hasSelectedKeys()) {
            filterKeys = query.getSelectedKeys();
        } else {
            filterKeys = new ArrayList<>();
        }

        if (filterKeys.size() > 0) {
            // The flag passed tells the helper whether this instance is a
            // CategoryProductOfferActivity.
            String filterString = AppUtils.buildFilterSubtitle(this, filterKeys, R.string.filter_status_args, this instanceof CategoryProductOfferActivity);
            expandedSubtitle2.setVisibility(View.VISIBLE);
            expandedSubtitle2.setText(filterString);
        } else {
            expandedSubtitle2.setVisibility(View.GONE);
        }

        // top suggestion
        if (!TextUtils.isEmpty(result.result_title)) {
            // A non-empty top suggestion overrides the quoted query title set by updateQueryTitle.
            setToolbarTitle(result.result_title);
        }
    }
}
