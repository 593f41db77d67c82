/*
 * Runs a category-filtered product search and shares a link to the category. loadFromBundle turns
 * the activity's category extras into a SearchQuery: id "0" means no category filter and product
 * documents only, while any other id sets cat and an optional doctype, and urlParams adds filters
 * before search2 runs it. Sorting offers relevance or price, with labels set in onAttach. The
 * share menu item builds its link from the current query or, failing that, from the activity's
 * intent extras.
 */
package de.mellatec.android.categories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import de.mellatec.android.R;
import de.mellatec.android.analytics.Analytics;
import de.mellatec.android.search.SearchResultFragment;
import de.mellatec.android.syndication.category.model.Category;
import de.mellatec.android.syndication.search.SearchQuery;

public class CategoryProductOfferFragment extends SearchResultFragment {

    public static final String ARG_CATEGORY = "arg_category";
    public static final String ARG_CATEGORY_NAME = "arg_category_name";
    public static final String ARG_CATEGORY_DOCTYPE = "arg_category_doctype";

    public CategoryProductOfferFragment() {
        super();

        sortPreferenceKey = "de.mellatec.android.search.currentsortoption_leafcat";
        // The sort values pair by index with the two labels set in onAttach.
        sortValues = new String[]{"clickout_relevance", "price"};
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.actionbar_categoryproductoffer, menu);

        MenuItem item = menu.findItem(R.id.menu_share_categoryproductoffer);
        if (item != null) {
            shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
            // On share, a leaf Category named from the share intent's name extra is sent to
            // analytics with the target's short component name, or N/A when there is none; the
            // listener returns false.
            shareProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
                @Override
                public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
                    Category cat = new Category();
                    cat.description = intent.getStringExtra(ARG_CATEGORY_NAME);
                    cat.is_leaf = true;
                    String target = intent == null || intent.getComponent() == null ? "N/A" : intent.getComponent().toShortString();
                    Analytics.getInstance().trackShare(CategoryProductOfferFragment.this.r(), cat, target);
                    return false;
                }
            });
        }
    }

    @Override
    public boolean I0(MenuItem menuItem) {
        final int id = menuItem.getItemId();
        // For the share item this returns true only when createShareIntent gives null; all other
        // items go to the superclass.
        if (id == R.id.menu_share_categoryproductoffer) {
            return (createShareIntent() == null);
        }
        return super.I0(menuItem);
    }

    @Override
    public void M0(Menu menu) {
        super.M0(menu);
        MenuItem mi = menu.findItem(R.id.menu_share_categoryproductoffer);
        if (mi != null) {
            mi.setVisible(!shouldHideShare());
        }
    }

    @Override
    protected Intent createShareIntent() {
        String catId = null;
        String catName = null;
        // The category comes from the current query's cat parameter first. Before any search has
        // set a query, the activity's intent extras are used instead, and if those are missing a
        // bare ACTION_SEND intent without a link is returned.
        if (query != null && query.params != null) {
            catId = query.params.get("cat");
            catName = query.name;
        }
        if (TextUtils.isEmpty(catId)) {
            Activity ctx = k();
            Intent intent = ctx == null ? null : ctx.getIntent();
            Bundle args = intent == null ? null : intent.getExtras();
            if (ctx == null || intent == null || args == null) {
                return new Intent(Intent.ACTION_SEND);
            }
            catId = args.getString(ARG_CATEGORY);
            catName = args.getString(ARG_CATEGORY_NAME);
        }

        // The link is the category path with the id appended, so id 42 gives a URL ending in
        // /show/kategorie/42.
        return buildShareIntent(
                "https://www.pricecompare.example/show/kategorie/" + catId,
                R.string.shareCategorySubjectTemplate,
                R.string.shareCategoryTemplate,
                R.string.shareCategoryHtmlTemplate,
                R.string.categoryDescriptionForShare,
                R.string.categoryDescriptionHtmlForShare,
                catName,
                true,
                true
        );
    }

    @Override
    protected String getAnalyticsName() {
        return "category_leaf";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Labels are resolved here because they need a context; their order matches sortValues.
        sortLabels = new String[] {getString(R.string.popularity), getString(R.string.price_asc)};
    }

    @Override
    public void loadFromBundle(Bundle args, boolean initialSearch) {
        if (args == null)
            return;
        String category = args.getString(ARG_CATEGORY);
        String catName = args.getString(ARG_CATEGORY_NAME);
        String catDocType = args.getString(ARG_CATEGORY_DOCTYPE);
        String urlParams = args.getString("urlParams");
        SearchQuery query = new SearchQuery();
        // Id "0" adds no cat parameter and restricts results to doctype product. Any other value,
        // including null, becomes the cat parameter, with the category's doctype added when it is
        // present.
        if (!"0".equals(category)) {
            query.params.put("cat", category);
            if (!TextUtils.isEmpty(catDocType))
                query.params.put("doctype", catDocType);
        } else {
            query.params.put("doctype", "product");
        }
        query.name = catName;
        query.shouldSave = false;
        query.isCategorySet = true;
        query.isCategoryQuery = true;
        // add filter params passed along with the arguments
        if (!TextUtils.isEmpty(urlParams)) {
            // urlParams is the ampersand string from CategoriesActivity.buildQueryParams or a
            // link's raw query, for example price=10..50&7=1,2.
            query.setAdditionalFiltersByQueryString(urlParams);
        }
        search2(query, initialSearch);
    }
}
