/*
 * Shows a paged grid of search hits, products and offers, for one SearchQuery fetched
 * asynchronously through SyndicationRestAdapter, with results handled by SearchCallback. A search
 * starts either from bundle strings in loadFromBundle or by repeating the current query in reload.
 * Both lead to search2, which stamps paging, sort and offer parameters onto the query and enqueues
 * it. A response flows through showSearchResult, which builds the adapters on page 0 or appends
 * later pages, then into showResults for the listener, the empty view and the share intent. The
 * sort choice persists in shared preferences, and SearchQuery.lastSearchQuery is static state
 * shared with FilterActivity and the share builders.
 */
package de.mellatec.android.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import de.mellatec.android.BaseFragment;
import de.mellatec.android.MellatecApplication;
import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.offers.OfferDetailsActivity;
import de.mellatec.android.products.ProductActivity;
import de.mellatec.android.search.filter.FilterActivity;
import de.mellatec.android.syndication.SyndicationRestAdapter;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.search.SearchQuery;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.FilterValue;
import de.mellatec.android.syndication.search.model.SearchHit;
import de.mellatec.android.syndication.search.model.SearchResult;
import de.mellatec.android.ui.HtmlTextView;
import de.mellatec.android.util.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the grid's click listener; onCreateView registers it on resultsGrid.
 */
public class SearchResultFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Fallback for getSavedSortIndex when nothing is stored; being static, it is shared by every
	 * instance, and 0 selects "relevance".
	 */
	static protected int defaultSortIndex =0;

	/** values for the sort which we pass as parameters to the search request */
	protected String[] sortValues = new String[]{"relevance", "clickout_relevance", "price"};

	/** labels for the sort values */
	protected String[] sortLabels = null;
	
	/** name of the preference where we save the sort index of the selected sorting */
	protected String sortPreferenceKey = "de.mellatec.android.search.currentsortoption";

	/**
	 * Set in onAttach only when the activity implements ResultsListener; otherwise it stays null
	 * and showResults skips the callback.
	 */
	protected SearchResultFragment.ResultsListener listener;
	protected GridView resultsGrid;
	protected HtmlTextView emptyMessageView;
	/**
	 * True when the bundle's "searchmode" is "ean"; it hides the filter and sort menu items.
	 */
	private boolean eanSearch;
	/**
	 * True when the bundle's "searchmode" is "pzn"; it only chooses the SearchQuery factory in
	 * loadFromBundle.
	 */
	private boolean pznSearch;

	/**
	 * The active query. search2 replaces it after enqueueing, onActivityResult replaces it with a
	 * clone, and showSearchResult writes the result and filters into it.
	 */
	protected SearchQuery query;
	
	/**
	 * Zero-based page number sent as "page_no"; 0 makes showSearchResult build fresh adapters
	 * instead of appending.
	 */
	protected int currentPage;
	
	/**
	 * Cleared when a response has no hits, which stops the paging adapter's f() from requesting
	 * more; search2 with animate and loadFromBundle set it back to true.
	 */
	protected boolean canLoadMore = true;

	/**
	 * Wraps resultsAdapter with a loading cell; created anew whenever page 0 arrives in
	 * showSearchResult.
	 */
	private i.a.a.b.a pagingAdapter;

	/**
	 * Grid position of the last tapped hit; -1 until a tap, which makes restoreScrollPosition do
	 * nothing.
	 */
	protected int selectedPosition = -1;
	
	/** we use a specialized Adapter to show the results */
	protected SearchResultAdapter resultsAdapter;

	/**
	 * Set in onCreateOptionsMenu when the share item exists; until then updateShareIntent has
	 * nothing to update.
	 */
	protected ShareActionProvider shareProvider;

	/** signalled when a search request starts and when it finishes */
	private h.q.a.b.a loadingIndicator;

	/** is called when we load more results, 
	 * increments the {@link #currentPage} counter
	 * and calls {@link #reload(boolean)}. */
	protected boolean loadNextPage() {
		// Stops once the adapter holds total_hits items. With 20 hits per page and 45 total, the
		// adapter has 45 after page 2, so this returns false.
		if (query == null || query.searchResult == null ||
				resultsAdapter.getCount() >= query.searchResult.total_hits)
			return false;
		
		// Incremented before reload because search2 with animate false keeps currentPage and sends
		// it as "page_no".
		currentPage++;
		reload(false);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_sort:
			showSortDialog();
			return true;
		case R.id.menu_filter:
			Intent filterIntent = FilterActivity.createIntent(k(),query);
			if (filterIntent!=null) {
				// Request code 8697 is the one onActivityResult checks before taking over the
				// filtered query.
				startActivityForResult(filterIntent, 8697);
			}
			return true;
			
		case R.id.menu_share_search:
			return createShareIntent() == null;
			
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) 
	{
        super.onPrepareOptionsMenu(menu);

		// Rebuilt on every menu preparation so sharing reflects the latest query; a null intent is
		// ignored by updateShareIntent.
		updateShareIntent(createShareIntent());

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem != null) {
        	searchItem.setVisible(!isLoading());
        }
		
		MenuItem filterItem = menu.findItem(R.id.menu_filter);
		if (filterItem!=null) {
			// Filter and sort are hidden while a request runs and for EAN-mode searches.
			filterItem.setVisible(!isLoading() && !eanSearch);
			Drawable filterIcon = ContextCompat.getDrawable(k(), R.drawable.ic_action_filter);
			Drawable filterIconUnset = ContextCompat.getDrawable(k(), R.drawable.ic_action_filter_unset);
			// The filled icon marks an applied filter; the unset icon is shown otherwise.
			if (this.hasSelectedFilters()) {
				filterItem.setIcon(filterIcon);
			}  else {
				filterItem.setIcon(filterIconUnset);
			}
			// the checked state switches the colored icon
			filterItem.setChecked(this.hasSelectedFilters());
		}
		MenuItem sortItem = menu.findItem(R.id.menu_sort);
		if (sortItem!=null) {
			sortItem.setVisible(!isLoading() && !eanSearch);
		}
		MenuItem shareItem = menu.findItem(R.id.menu_share_search);
		if (shareItem!=null) {
			shareItem.setVisible(!isLoading());
		}

	}
	
	@Override
	public void P0() {
		super.P0();
	}
	
	@Override
	public void restoreScrollPosition() {
		// -1 means no hit has been tapped yet.
		if (selectedPosition==-1) {
			return;
		}
		AppUtils.scrollToPosition(k(), resultsGrid, selectedPosition);
	}
	
	/** reloads the current search when the back button of the device was pressed */
	@Override
    public boolean onBackPressed() {
    	// reload always returns true, so every back press is reported as handled and restarts the
    	// search from page 0.
    	return reload(true);
    }
    
    /** appends the selected filters to the given uri as query parameters */
	protected String buildFilterUri(String _base, ArrayList<FilterKey> selectedFilters,boolean inAppUri) {
		// Each selected key adds at most one parameter, and keys matching no branch add nothing.
		// For example, a multilist key with id 12 yields p12=f_p12_ followed by
		// getSelectedValueIDs("|").
		Uri.Builder uriB = Uri.parse(_base).buildUpon();
		
		for (int i=0;i<selectedFilters.size();i++) {
			FilterKey fk = selectedFilters.get(i);
			if ("multilist".equals(fk.display_type)) {
				uriB.appendQueryParameter(String.format("p%s", fk.id), String.format("f_p%s_",fk.id) + fk.getSelectedValueIDs("|"));
			}
			// handle range filters
			else if ("rangeslider".equals(fk.display_type) || "rangedropdown".equals(fk.display_type)) {
				// Locale.US fixes '.' as the decimal separator and %f prints six decimals: id 5,
				// min 10 and max 99.5 give p5=f_p5_10.000000x99.500000.
				uriB.appendQueryParameter(String.format("p%s", fk.id), String.format(Locale.US,"f_p%s_%fx%f", fk.id,Float.valueOf(fk.numeric_sort_key_selected_min),Float.valueOf(fk.numeric_sort_key_selected_max)));
			}
			else if (inAppUri && "category".equals(fk.id)) {
				// Category is added only for in-app URIs; for web URIs a category key matches
				// neither later branch and is dropped.
				uriB.appendQueryParameter("category", "f_category_" + fk.getSelectedValueIDs("|"));
			} else if ("price".equals(fk.id)) {
				// Uses the query's selected prices, not the key's values, and the int casts
				// truncate: 19.99 to 49.5 becomes f_price_19x49.
				uriB.appendQueryParameter("price", "f_price_" + (int)query.selectedMinPrice+ "x" + (int)query.selectedMaxPrice);
			} else if ("brand".equals(fk.id)) {
				uriB.appendQueryParameter("brand", "f_brand_" + fk.getSelectedValueIDs("|"));
			}
		}
		
		return uriB.build().toString();
	}
	
	/** builds the share intent for the current search */
	protected Intent createShareIntent() {
		// Without a query or its params there is nothing to share; callers pass the null to
		// updateShareIntent, which ignores it.
		if (query == null || query.params == null) {
			return null;
		}
		String searchString = query.queryString;
        // includeUsedFilters true appends the sort, and web false makes filters use the in-app URI
        // form.
        return buildShareIntent(
                Uri.parse("https://www.pricecompare.example/suche.html")
                        .buildUpon()
                        .appendQueryParameter("searchstring",
                                searchString)
                        .build().toString(),
                R.string.shareSearchResultSubjectTemplate,
                R.string.shareSearchResultTemplate,
                R.string.shareSearchResultHtmlTemplate,
                R.string.searchResultDescriptionForShare,
                R.string.searchResultDescriptionHtmlForShare,
                searchString,
                true, false);
	}

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    protected Intent buildShareIntent(final String defaultUri,
    		                          final int subjectTemplateId, final int textTemplateId, final int htmlTextTemplateId,
    		                          final int descriptionTemplate, final int descriptionTemplateHtml,
                                      final String name,
                                      final boolean includeUsedFilters, final boolean web) {
        Intent perIntent = new Intent(Intent.ACTION_SEND);
        perIntent.setType("text/plain");
        String txt = null;
		String html = null;
        String permalink = defaultUri;
		String subject = null;
        // Subject, text and HTML are filled only when the current result has hits; otherwise the
        // intent carries null subject and text.
        if (query!=null && query.searchResult != null
        		&& query.searchResult.hits != null
        		&& query.searchResult.hits.size() > 0) {
        	String name_text;
        	if (!TextUtils.isEmpty(name)) {
        		name_text = getString(descriptionTemplate, name);
        	} else {
        		name_text = getString(descriptionTemplate);
        	}
        	String content_text = name_text;
        	String subject_text;
        	if (!TextUtils.isEmpty(name)) {
        		subject_text = getString(subjectTemplateId, name);
        	} else {
        		subject_text = getString(subjectTemplateId);
        	}
        	String htmlDescription = null;
        	
        	// the filters currently applied come from the last executed search query
        	ArrayList<FilterKey> currentFilters = new ArrayList<FilterKey>();
        	// Filters come from the shared static query, which showSearchResult sets to this
        	// fragment's query after each result.
        	if (SearchQuery.lastSearchQuery!=null) {
        		currentFilters.addAll(SearchQuery.lastSearchQuery.getSelectedKeys());
        	}
        	if (currentFilters.size() > 0) {
        		String filters = AppUtils.describeFilters(k(), 
        				currentFilters, R.string.filterDescriptionForShare, !web);
        		// The permalink becomes the default URI extended with one parameter per selected
        		// filter.
        		permalink = buildFilterUri(defaultUri, currentFilters,!web);
        		String perCustomizer = filters;
        		content_text = name_text + perCustomizer;

        		htmlDescription = getString(descriptionTemplateHtml, name, filters, permalink);
        	} else {
                // Without filters, a query of type 889 is described by its "gtin" parameter. When
                // hits are shown, it returns the list-style intent directly, skipping the sort
                // suffix below.
                if (this.query.type == 889) {
                	String gtin = query.params.get("gtin");
            		content_text = getString(R.string.searchResultEANDescriptionForShare, gtin);

            		// list every shown product or offer with its link
            		if (resultsAdapter!=null && resultsAdapter.getCount()>0) {
	            		StringBuffer sb = new StringBuffer();
	            		StringBuffer sbhtml = new StringBuffer();
	           			// Builds one plain and one HTML entry per hit; products link their
	           			// product_url, offers their clickout_link, and other hit types add
	           			// nothing.
	           			for (int i=0;i<resultsAdapter.getCount();i++) {
							SearchHit result = resultsAdapter.getItem(i);
		           			if (result instanceof Product) {
		           				Product product = (Product)result;
				        		sb.append(getString(R.string.searchResultEANEntryForShare,product.getFullName(),product.product_url));
				        		sbhtml.append(getString(R.string.searchResultEANHtmlForShare,product.getFullName(),product.product_url));
		           			} else if (result instanceof Offer) {
		           				Offer offer = (Offer)result;
				        		sb.append(getString(R.string.searchResultEANEntryForShare,offer.getFullName(),offer.clickout_link));
				        		sbhtml.append(getString(R.string.searchResultEANHtmlForShare,offer.getFullName(),offer.clickout_link));
		           			}
						}
	           			
	            		return buildEanShareIntent(sb.toString(),sbhtml.toString(),R.string.shareSearchResultEANSubjectTemplate,
	            			gtin,R.string.shareSearchResultEANTemplate,R.string.shareSearchResultEANHtmlTemplate);
            		}
            		permalink = null;
                } else {
            		// Queries of any other type get an empty filter text and the unfiltered
            		// default URI in the HTML description.
            		htmlDescription = getString(descriptionTemplateHtml, name, "", defaultUri);
                }
        	}
    		// Appends the total hit count and sort label, e.g. 45 hits sorted by price, and adds
    		// the matching order parameter to the permalink.
    		if (!TextUtils.isEmpty(content_text) 
    				&& includeUsedFilters) {
    			// append current sort order
    			String sort = query.params.get("sort");

    			String currentSortTitle = getSortLabel(sort);
    			String perLabel = " (" + getString(R.string.searchResultsTitleCountWithSortingFormat, query.searchResult.total_hits, currentSortTitle)+")";
    			content_text = content_text + perLabel;

			    // the sorting is also sent along as url parameter
	    		Uri.Builder uriB = Uri.parse(permalink).buildUpon();
    			// Maps the request's sort value to the link's order value; a missing or unknown
    			// sort adds no order parameter.
    			if ("relevance".equals(sort)) {
    				uriB.appendQueryParameter("order", "s_relevance");
    			} else if ("clickout_relevance".equals(sort)) {
    				uriB.appendQueryParameter("order", "s_clickrelevance");
    			} else if ("price".equals(sort)) {
    				uriB.appendQueryParameter("order", "s_price");
    			}
    			permalink = uriB.build().toString();
    		}
    		// The plain text pairs the content with the permalink, and the HTML uses the HTML
    		// description, which may be null.
    		txt = getString(textTemplateId,content_text, permalink);
    		html = getString(htmlTextTemplateId, htmlDescription, permalink);
    		subject = subject_text;
        	
        }
		perIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		perIntent.putExtra(Intent.EXTRA_TEXT, txt);
		// The HTML extra is added only on Jelly Bean or later and only when the formatted HTML is
		// non-empty.
		if (Build.VERSION.SDK_INT
	               >= Build.VERSION_CODES.JELLY_BEAN
				&& !TextUtils.isEmpty(html)) {
			perIntent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml(html));
		}
		return perIntent;
    }
    

    /** build a share intent for EAN/scanned queries where we add the list of results to the share text. */
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    protected Intent buildEanShareIntent(final String name,
    		final String name_html,
    		final int subjectTemplateId,final String tag,
    		final int textTemplateId,final int htmlTextTemplateId) {
        // name and name_html hold the concatenated per-hit lists, and tag, the gtin, fills the
        // subject template when present.
        Intent perIntent = new Intent(Intent.ACTION_SEND);
        perIntent.setType("text/plain");
        String txt = null;
        String subject = null;

    	String subject_text;
    	if (!TextUtils.isEmpty(tag)) {
    		subject_text = getString(subjectTemplateId, tag);
    	} else {
    		subject_text = getString(subjectTemplateId);
    	}
    	subject = subject_text;
    	
        String content_text = getString(textTemplateId, name);
		txt = content_text;
		perIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// add normal text as share text
		perIntent.putExtra(Intent.EXTRA_TEXT, txt);
		// add html text
		if (Build.VERSION.SDK_INT
	               >= Build.VERSION_CODES.JELLY_BEAN) {
			// Unlike buildShareIntent, the HTML template is always formatted here, with the HTML
			// list.
			String htmlText = getString(htmlTextTemplateId, name_html);
			if (!TextUtils.isEmpty(htmlText)) {
				perIntent.putExtra(Intent.EXTRA_HTML_TEXT, Html.fromHtml(htmlText));
			}
		}
		return perIntent;
    }
    
    
    /**
     * takes over the query changed by the {@link FilterActivity} and either shows
     * the search results it embedded or runs the search again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only the filter request with RESULT_OK counts. The edited query is read from
    	// SearchQuery.lastSearchQuery, not from the intent.
    	if (requestCode == 8697 && resultCode == Activity.RESULT_OK) {
    		SearchQuery newQuery = SearchQuery.lastSearchQuery;
			if (newQuery == null) {
				return;
			}
			this.query = newQuery.clone();
			
			hideProgress();
			
	        // When the filter screen set this extra and the shared query has a result, that result
	        // is shown as page 0 with no new request.
	        if (data != null
	        		&& data.getBooleanExtra("FilterActivity.useEmbeddedSearchResults",false)) {
		        SearchResult resultsToShow = newQuery.searchResult;
		        if (resultsToShow != null) {
			        currentPage = 0;
			        canLoadMore = true;
			        showSearchResult(resultsToShow);
					return;
		        }
	        }

	        // reload search results with the newly selected filters and display them
			search2(query,true);
    	}
    }
    

	/** passes the result to the {@link #listener}, updates the share intent or 
	 * shows the empty message when there are no hits, and tracks EAN/PZN searches.
	 */
	public void showResults(SearchResult result) {
		// Needs a query whose name is set, as loadFromBundle does with the search string; a null
		// result, e.g. from an empty response body, ends here.
		if (query == null || TextUtils.isEmpty(query.name) || result == null) {
			return;
		}

		String displayedSortOption = null;
		if (query != null) {
			displayedSortOption = query.params.get("sort");
		}
		// A missing sort parameter is labelled as "clickout_relevance".
		String label = getSortLabel(TextUtils.isEmpty(displayedSortOption)?"clickout_relevance":displayedSortOption);

		if (this.listener != null) {
			listener.onSearchResults(result, label);
		}

        hideProgress();

		String lastQueryName = String.format(getString(R.string.noSearchResultsEmptyView), this.query.name);

		// With no hits, the empty message is installed on the grid and paging stops. This also
		// runs for an empty later page, while the grid still holds earlier hits.
		if (result.hits == null || result.hits.size() == 0) {
			emptyMessageView.setText(lastQueryName);
			resultsGrid.setEmptyView(emptyMessageView);
			canLoadMore = false;
		} else {
			updateShareIntent(createShareIntent());
		}
		
		// Only code searches, with a non-empty "gtin" or "pzn" parameter, are tracked.
		if (!TextUtils.isEmpty(this.query.params.get("gtin"))
				|| !TextUtils.isEmpty(this.query.params.get("pzn"))) {
			Analytics.getInstance().trackCodeSearch(r(), this.query);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// An activity that does not implement ResultsListener leaves listener null.
			listener = (SearchResultFragment.ResultsListener) activity;
		} catch (ClassCastException e) {
			// ignore that
		}

        // Index by index, the order must match sortValues, because getSortLabel and the sort
        // dialog pair the two arrays by position.
        sortLabels = new String[] {
        		getString(R.string.relevance),
        		getString(R.string.popularity),
        		getString(R.string.price_asc),
        };
        
        // loadingIndicator stays null unless the application context is a MellatecApplication.
        if (k().getApplicationContext() instanceof MellatecApplication) {
   		 loadingIndicator = (h.q.a.b.a)((MellatecApplication)k().getApplicationContext()).getLoadingIndicator();
        }
	}
	
	/** check if we have selected filters which are currently applied to the search  */
	protected boolean hasSelectedFilters() 
	{
		if (query == null) {
			return false;
		}
		return query.hasSelectedKeys();
	}
	
	/** retrieve the sort config index which was saved last time */
	protected int getSavedSortIndex() {
		SharedPreferences pref = AppUtils.getPreferences(k());
		// A stored index outside sortValues, e.g. 5 with three values, is reset to 0 and saved
		// back.
		int index = pref.getInt(sortPreferenceKey, defaultSortIndex);
		if (index >= sortValues.length || index<0) {
			index = 0;
			saveSortIndex(0);
		}
		return index;
	}
	/**
	 * The bundle supplies "query", "searchmode" and "resultsPage"; a null bundle does nothing.
	 */
	public void loadFromBundle(final Bundle outState,
			final boolean animate) {
		if (outState==null) {
			return;
		}

		if (animate) {
			// With animate, the bundle's page is overwritten with 0 first, so the read below
			// starts at the first page.
			outState.putInt("resultsPage", 0);
		}
		canLoadMore = true;
		String searchstring = outState.getString("query");

        String mode = outState.getString("searchmode");

        currentPage = outState.getInt("resultsPage", 0);
        eanSearch = !TextUtils.isEmpty(mode) && "ean".equals(mode);
        pznSearch = !TextUtils.isEmpty(mode) && "pzn".equals(mode);
        
        // EAN and PZN modes use the scanned-code factories; any other mode is a plain text search.
        final SearchQuery newQuery = 
		(eanSearch?
				SearchQuery.getQueryWithScannedEAN(searchstring)
				: pznSearch ? SearchQuery.getQueryWithScannedPZN(searchstring) :
					SearchQuery
					.getQueryWithString(searchstring)
		);
        // showResults returns early without a name, so the search string is kept here.
        newQuery.name = searchstring;
        
        // begin search as usual
        search2(newQuery,animate);
	}
	
	/**
	 * Mutates newQuery's params in place. With animate, paging restarts at page 0; without it,
	 * currentPage is sent as set by loadNextPage.
	 */
	public void search2(final SearchQuery newQuery, final boolean animate) {
		if (newQuery == null) {
			return;
		}
		
		if (animate) {
			currentPage = 0;
			canLoadMore = true;
		}
		
		// The page size comes from resources and is sent as "page_size".
		int numResults = getResources().getInteger(
				R.integer.maxSearchResultsToDisplay);

		// set the size of the chunks we want to download from the server
		newQuery.params.put("page_size", String.valueOf(numResults));
		// set which chunk we want to download
		newQuery.params.put("page_no", String.valueOf(currentPage));
		// apply sort option
		applySortOption(newQuery);
		// Fixed parameters sent with every search, regardless of mode.
		newQuery.params.put("product_offers", "1");
		newQuery.params.put("product_offers_sorting", "total_price");
		newQuery.params.put("product_offers_sorting_direction", "asc");
		newQuery.params.put("product_properties", "0");

		showLoading();

		SearchCallback searchCallback = new SearchCallback();
		// strip out the name from the params
		newQuery.params.remove("query");
        // set and execute query asynchronously
		loadingIndicator.b();
		SyndicationRestAdapter.getInstance(k()).search(newQuery)
				.enqueue(searchCallback);
        k().T();

		// Assigned after enqueueing; the callback later reads this query, e.g. to store an empty
		// page-0 result.
		this.query = newQuery;
	}
	
	protected void hideProgress() {
		k().T();
	}

	/** repeats the current query or, if there is none yet,
	 * starts the search from the fragment arguments. */
	public boolean reload(boolean animate) {
		if (this.query!=null) {
			search2(query, animate);
		} else {
			// With no query yet, loadFromBundle builds one from the bundle returned by p().
			loadFromBundle(p(),animate);
		}
		return true;
	}

	protected void saveSortIndex(int index) {
		SharedPreferences.Editor edit = AppUtils.getPreferences(k()).edit();
		edit.putInt(sortPreferenceKey, index);
		// commit writes synchronously, before the reload that follows in the sort dialog reads the
		// index.
		edit.commit();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(R.menu.actionbar_searchresult, menu);
		
		// Locate MenuItem with ShareActionProvider
		MenuItem item = menu.findItem(R.id.menu_share_search);
		if (item != null) {

			// Fetch and store ShareActionProvider
			shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
		}
	}
	
	/** update the share buttons share intent. */
	protected void updateShareIntent(final Intent sendIntent) {
		if (shareProvider!= null && sendIntent!=null) {
			shareProvider.setShareIntent(sendIntent);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        super.inflateLayout(inflater, container,
                savedInstanceState, R.layout.search_result_layout);
        E1(true);
		resultsGrid = (GridView) rootView.findViewById(R.id.searchResultsList);
		resultsGrid.setCacheColorHint(Color.WHITE);
		resultsGrid.setOnItemClickListener(this);
		// No empty view until showResults sees zero hits, so the empty message never shows before
		// the first response.
		resultsGrid.setEmptyView(null);

        if (Build.VERSION.SDK_INT
				   >= Build.VERSION_CODES.LOLLIPOP) {
        	resultsGrid.setNestedScrollingEnabled(true);
		}
        emptyMessageView = (HtmlTextView)rootView.findViewById(R.id.searchEmptyMessage);
        emptyMessageView.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT
              >= Build.VERSION_CODES.GINGERBREAD) {
			resultsGrid
					.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
        
        return rootView;
    }
	
	protected void applySortOption(SearchQuery newQuery) {
		// The saved index picks the request value; e.g. index 2 sends "price".
		int index = getSavedSortIndex();
        String sortValue = sortValues[index];
		newQuery.params.put("sort", sortValue);
	}

	public void showSearchResult(SearchResult result) {
		// update active query with the latest info we got
		this.query.searchResult = result;
		this.query.allFilter = result.filters;
		this.query.allFilterGroups = result.filterGroups;

        SearchQuery.lastSearchQuery = this.query;
        
		// first page/initial results, create adapter
		if (currentPage == 0) {
			resultsAdapter = new SearchResultAdapter(k(),result.hits);
			
			pagingAdapter = new i.a.a.b.a(k(),resultsAdapter, R.layout.search_result_loading_cell, true) {
				
				@Override
				protected boolean f() throws Exception {
					// Asks for another page only while canLoadMore holds and loadNextPage finds
					// hits still missing.
					return canLoadMore && loadNextPage();
				}
				
				@Override
				protected void d() {
				}
			};
			
			// The preload threshold comes from resources.
			int preloadThreshhold = getResources().getInteger(R.integer.pagingPreloadThreshold) ;
			pagingAdapter.l(preloadThreshhold);
			pagingAdapter.m(false);
			
			resultsGrid.setAdapter(pagingAdapter);

			showResults(result);
			
		} else {
			// further pages must not arrive once loading more was stopped
			if (!canLoadMore) {
				throw new RuntimeException("this shouldnt happen!");
			}

			// add all results and show them
			resultsAdapter.setNotifyOnChange(false);
			for (final SearchHit hit : result.hits) {
				resultsAdapter.add(hit);
			}
			resultsAdapter.notifyDataSetChanged();

			pagingAdapter.i();
			// When the adapter reaches total_hits, e.g. 45 of 45, n() is called on the paging
			// adapter.
			if (resultsAdapter.getCount() >= result.total_hits) {
				pagingAdapter.n();
			}

			showResults(result);
		}
	}

	public class SearchCallback implements Callback<SearchResult> {

		@Override
		public void onFailure(Call<SearchResult> call, Throwable t) {
			// Called before the finishing check, so it runs even when the UI update is skipped.
			loadingIndicator.a();

			if (AppUtils.isFinishing(k())) {
				return;
			}
			hideLoading();
			k().T();
			Toast.makeText(k(),
					"Fehler beim Abruf der Suchergebnisse!",
					Toast.LENGTH_SHORT).show();
			// A failed request clears any hits already shown.
			if (resultsAdapter != null && resultsAdapter.getCount() > 0) {
				resultsAdapter.clear();
			}
			showError(null);
			if (t != null) {
				t.getMessage();
			}
		}

		@Override
		public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
            // Non-2xx responses go through onFailure, with the response message as the throwable's
            // message.
            if (response.isSuccessful()) {
				loadingIndicator.a();

				if (AppUtils.isFinishing(k())) {
                    return;
                }
                hideLoading();
                k().T();

                SearchResult result = response.body();
                // For a null or hit-less body, an empty page-0 result is stored and old hits are
                // cleared. Paging stops, and showResults shows the empty message or returns early
                // for null.
                if (result == null || result.hits == null || result.hits.size() == 0) {
                    if (result != null && currentPage == 0) {
                        query.searchResult = result;
                        if (resultsAdapter != null) {
                            resultsAdapter.clear();
                        }
                    }
                    if (pagingAdapter != null) {
                        pagingAdapter.n();
                    }
                    showResults(result);
                    return;
                }

                showSearchResult(result);
			} else {
				onFailure(call, new Throwable(response.message()));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// get item from adapter -  might be a product or an offer
		SearchHit item = resultsAdapter.getItem(position);
			if (item instanceof Product) {
				Product product = (Product) item;
				if ("product_info".equals(product.type)) {
					ProductActivity.startProductActivity(k(),product.product_id,getAnalyticsName());
				} else if ("product".equals(product.type)) {
					ProductActivity.startProductActivity(k(),product.product_id,getAnalyticsName());
				}
		} else if (item instanceof Offer) {
			Offer offer =  (Offer) item;
			Analytics.getInstance().trackOfferClick(r(), offer);

			OfferDetailsActivity.startOfferDetails(k(), offer.offer_id);
		}
		// Recorded for every tap, so restoreScrollPosition can return to it.
		this.selectedPosition = position;
	}

	private void showSortDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(k(),R.style.Theme_Mellatec_Blue_AlertDialog);

		// The dialog preselects the saved sort, which is already corrected to a valid index.
		int checkedItem = getSavedSortIndex();

		dialogBuilder.setTitle(R.string.sort_actionitem);
		dialogBuilder.setSingleChoiceItems(
				sortLabels,
				checkedItem,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The choice is saved before reload(true), because search2 reads it back
						// through applySortOption.
						saveSortIndex(which);
						
						String sortKey = sortValues[which];
						// This query exists only for the analytics call and is never sent.
						SearchQuery sq = new SearchQuery();
						sq.params.put("sort", sortKey);
						
						// describe the sorting as a filter for the analytics
						FilterKey fk = new FilterKey();
						fk.name = getString(R.string.sort_actionitem);
						fk.id = "sort";
						fk.selected = true;
						
						// Describes the sort as a filter with one value per option; only the
						// chosen one is marked selected.
						for (int i=0;i<sortValues.length;i++) {
							FilterValue fv = new FilterValue();
							fv.name = sortLabels[i];
							fv.id=sortValues[i];
							fv.selected = sortValues[i].equals(sortKey);
							fk.values.add(fv);
						}
						
						Analytics.getInstance().trackFilterSelection(r(), fk, sq);
						SearchResultFragment.this.reload(true);
					}
				});

		dialogBuilder.create().show();
	}
	
	/**
	 * Receives every shown result together with its sort label, which can be null when the sort is
	 * not in sortValues.
	 */
	public interface ResultsListener {
		public void onSearchResults(SearchResult result, String header);
	}
	
	
	/**
	 * Linear match against sortValues; an unlisted value such as "name" returns null.
	 */
	protected String getSortLabel(String displayedSortOption) {
		for (int i =0;i<sortValues.length;i++) {
			if (sortValues[i].equals(displayedSortOption)) {
				// we found the value that matches the label, use that label at index i
				return sortLabels[i];
			}
		}
		return null;
	}
	
	protected String getAnalyticsName() {
		return "search";
	}
}
