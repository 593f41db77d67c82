package de.mellatec.android.search.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u;

import de.mellatec.android.BaseActivity;
import de.mellatec.android.R;
import de.mellatec.android.syndication.search.SearchQuery;

/**
 * The activity hosting the {@link de.mellatec.android.search.filter.FilterFragment}.
 */
public class FilterActivity extends BaseActivity
        implements FilterHost, FilterResultListener {

    /** A simple class name for logging */
    private final String simpleClassName = getClass().getSimpleName();

    /** The intent extra key for the search query to filter */
    private static final String EXTRA_QUERY = "FilterActivity.query";

    /**
     * Helper method to create a filter intent for this activity.
     * @param context
     *            The context to access resources.
     * @param query
     *            The current search query.
     * @return null if the search query is null, otherwise an intent
     *         for this receiver activity class.
     */
    public static Intent createIntent(Context context, SearchQuery query) {
        // Returns null for a null query, so callers must check the result before starting the
        // activity.
        if (query == null)
            return null;
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(EXTRA_QUERY, query.cloneWithoutPayload());
        return intent;
    }

    private Fragment findFilterFragment() {
        return M().i0(R.id.filterFragment);
    }

    /** Shows the up button in the action bar. */
    private void enableHomeUp() {
        V().n(true);
    }

    /**
     * Searches for the filter fragment and appends it if necessary:
     * - No filter fragment yet: create a new one and add it.
     * - A filter fragment that is not added: replace it with a new one.
     */
    private void setupFilterFragment(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        SearchQuery searchQuery = extras != null ? (SearchQuery) extras.get(EXTRA_QUERY) : null;
        if (searchQuery == null)
            searchQuery = new SearchQuery();
        if (findViewById(R.id.filterFragment) != null) {
            // After a recreation the fragment manager restores the fragment by itself; adding
            // another here would stack a duplicate in the same container.
            if (savedInstanceState != null) {
                // the fragment is restored from the saved state
                return;
            }

            // try to find a previous filter fragment
            Fragment fragment = findFilterFragment();
            if (fragment == null) {
                // first activity creation
                FilterFragment filterFragment = FilterFragment
                        .newInstance(searchQuery);
                u ft = M().m();
                ft.b(R.id.filterFragment, filterFragment);
                ft.h();

            } else if (!fragment.m0()) {
                FilterFragment filterFragment = FilterFragment
                        .newInstance(searchQuery);
                u ft = M().m();
                ft.p(R.id.filterFragment, filterFragment);
                ft.h();
            }
        }
    }

    /**
     * Lets the filter fragment go back one step if it can, otherwise
     * finishes the activity.
     */
    protected void closeFilter() {
        FilterFragment filterFragment = (FilterFragment) findFilterFragment();
        if (filterFragment == null || !filterFragment.m0()) {
            // if the filter fragment is not found or not added, close the activity
            // and return to the caller.
            finish();
        } else {
            // The fragment steps back through its own levels first; the activity finishes only
            // once there is nothing left to go back to.
            if (filterFragment.canGoBack()) {
                filterFragment.goBack();
            }  else {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected boolean handleSearchAction() {
        // Always reports the search action as handled, without doing anything here.
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back is routed through closeFilter, not super, so it steps back inside the filter before
        // it closes the activity.
        closeFilter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.filterTitle);
        enableHomeUp();
        setupFilterFragment(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is kept and its result passed on; only the search and refresh items are
        // hidden.
        boolean result = super.onCreateOptionsMenu(menu);
        // hide refresh button and search form
        menu.findItem(R.id.menu_search).setVisible(false);
        menu.findItem(R.id.menu_refresh).setVisible(false);
        return result;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // pressing the app/home icon closes the filter like the back button
            closeFilter();
            return true;

        default:
            return super.onOptionsItemSelected(item);
        }

    }


    @Override
    public void refreshFilter() {
        Fragment filterFragment = this.findFilterFragment();
        if (filterFragment != null && filterFragment.c0()) {
            // Fragments that do not implement Refreshable are left untouched.
            if (filterFragment instanceof Refreshable) {
                ((Refreshable) filterFragment).refresh();
            }
        }
    }

    /**
     * Finishes the activity with a positive result, optionally telling the
     * caller to use the embedded search results.
     */
    @Override
    public void onFilterFinished(boolean useSearchResultFragment) {

        // The positive result is set first, so the caller gets RESULT_OK even without the extra.
        // The branch below replaces it with a result that also carries the flag.
        setResult(RESULT_OK);

        if (useSearchResultFragment) {
            Intent intent = new Intent();
            // Whoever reads this result must use exactly this key.
            intent.putExtra("FilterActivity.useEmbeddedSearchResults", true);
            setResult(RESULT_OK, intent);
        }

        finish();
    }
}
