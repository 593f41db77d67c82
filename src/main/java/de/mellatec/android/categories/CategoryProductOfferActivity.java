/*
 * Shows product offers for a single category by reusing the search result screen. Callers build a
 * VIEW intent through createIntentForCategory or buildIntent, which store the category id as a
 * string together with the name, type and a view reference. handleIntent routes such intents to
 * performSearch, which records the category in recent suggestions, sets the subtitle and passes
 * the extras to the result fragment.
 */
package de.mellatec.android.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.text.TextUtils;

import de.mellatec.android.R;
import de.mellatec.android.search.SearchResultActivity;
import de.mellatec.android.search.SearchResultFragment;
import de.mellatec.android.syndication.category.model.Category;

public class CategoryProductOfferActivity extends SearchResultActivity {

    /**
     * The id is stored as a string, and CategoryProductOfferFragment compares it with "0" to
     * decide whether to filter by category.
     */
    public static void putExtras(Context callee, Intent targetIntent, int categoryId, String categoryName,
                                 String categoryDocType, String viewRef) {

        targetIntent.setAction(Intent.ACTION_VIEW);
        targetIntent.setClass(callee, CategoryProductOfferActivity.class);

        targetIntent.putExtra(CategoryProductOfferFragment.ARG_CATEGORY, String.valueOf(categoryId));
        targetIntent.putExtra(CategoryProductOfferFragment.ARG_CATEGORY_NAME, categoryName);
        targetIntent.putExtra(CategoryProductOfferFragment.ARG_CATEGORY_DOCTYPE, categoryDocType);
        targetIntent.putExtra("viewRef", viewRef);
    }

    public static Intent buildIntent(Context callee, int cat, String catName, String catDocType, String viewRef) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        putExtras(callee, intent, cat, catName, catDocType, viewRef);
        return intent;
    }

    public static Intent createIntentForCategory(
            Context ctx,
            Category cat,
            String viewRef) {
        // cat must be non-null; its type becomes the doctype extra.
        return buildIntent(ctx, cat.category_id, cat.description, cat.type, viewRef);
    }

    @Override
    protected boolean handleIntent(Intent intent) {
        if (intent == null)
            return false;
        // Only intents whose action is VIEW are searched here; a missing or different action goes
        // to the superclass.
        if (!(TextUtils.isEmpty(intent.getAction()) || !Intent.ACTION_VIEW.equals(intent.getAction()))) {
            performSearch(intent.getExtras());
            return true;
        } else {
            return super.handleIntent(intent);
        }
    }

    @Override
    protected SearchResultFragment findResultFragment() {
        return (CategoryProductOfferFragment) getSupportFragmentManager().findFragmentById(R.id.leafCategoryFragment);
    }

    @Override
    public void performSearch(Bundle args) {
        if (args == null)
            return;
        String category = args.getString(CategoryProductOfferFragment.ARG_CATEGORY);
        String name = args.getString(CategoryProductOfferFragment.ARG_CATEGORY_NAME);

        SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                "de.mellatec.android.suggest.LiveSearchSuggestionProvider", 3);
        // The leaf flag is always true here, matching the layout CategoriesActivity writes; for
        // example, category#Phones#42#true.
        String searchQuery = String.format("%s#%s#%s#%b", "category", name,
                category, true);
        suggestions.saveRecentQuery(searchQuery, getString(R.string.searchHistoryArg, getString(R.string.ean)));

        setSubtitleText(name);

        // The arguments reach the fragment only when resultFragment exists and its c0() check
        // holds; otherwise only the suggestion and the subtitle change.
        if (resultFragment != null && resultFragment.c0()) {
            resultFragment.loadFromBundle(args, true);
        }
    }

    @Override
    protected void updateQueryTitle(Bundle args) {
        setSubtitleText(args.getString(CategoryProductOfferFragment.ARG_CATEGORY_NAME));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.leaf_category_activity;
    }
}
