/*
 * Supplies the cursor behind the system search box. An empty query yields the recent entries
 * stored by the base SearchRecentSuggestionsProvider, and any other query yields the results of a
 * synchronous suggest API call. Stored recent queries are strings of the form
 * type#name#id[#image], which convertRecentCursorToListSearchProposals parses into Suggest
 * objects. The two convert…Cursor methods then turn Suggest objects or a SuggestResult into rows
 * through one row builder per suggestion type. Each builder and addErrorRow write values by
 * position, so they must follow the column order of SUGGEST_COLUMNS, and a query ending in
 * INAPP_TRUE is stripped of that suffix and switches the builders to raw names.
 */
package de.mellatec.android.suggest;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import de.mellatec.android.R;
import de.mellatec.android.util.AppUtils;
import de.mellatec.android.mobileapi.MobileApiRetrofitAdapter;
import de.mellatec.android.mobileapi.suggest.SuggestArgs;
import de.mellatec.android.mobileapi.suggest.SuggestResult;
import de.mellatec.android.suggest.model.CategorySuggest;
import de.mellatec.android.suggest.model.ProductSuggest;
import de.mellatec.android.suggest.model.SearchSuggest;
import de.mellatec.android.suggest.model.Suggest;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * Provides recent and live search suggestions for categories, products and search terms.
 */
public class LiveSearchSuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String SCHEME = "content";
    public final static String AUTHORITY = "de.mellatec.android.suggest.LiveSearchSuggestionProvider";

    public final static Uri CONTENT_URI = Uri.parse(SCHEME + "://" + AUTHORITY);
    /**
     * The base class accepts DATABASE_MODE_2LINES only together with DATABASE_MODE_QUERIES, so
     * both flags are combined. The same value has to be used wherever recent queries are saved for
     * this authority.
     */
    public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
    public final static String HOST = "de.mellatec.android";
    public final static String INTENT_DATA_URI_PREFIX = SCHEME + "://" + HOST;
    public final static String INAPP_TRUE = "?inapp=true";

    private static Uri intentDataUri = Uri.parse(INTENT_DATA_URI_PREFIX);

    /**
     * Columns of the suggestion cursors returned by this provider.
     */
    public final static String[] SUGGEST_COLUMNS = new String[] {
            "_id",
            "suggest_text_1",
            "suggest_text_2",
            "suggest_icon_1",
            "suggest_intent_query",
            "app_data",
            "suggest_shortcut_id",
            "suggest_intent_action",
            "suggest_intent_data",
            "suggest_intent_data_id",
            "suggest_flags",
            "suggest_intent_extra_data"
    };

    /**
     * setupSuggestions has to run in the constructor so the base class knows its authority and
     * storage mode before query or any saved recent query uses them.
     */
    public LiveSearchSuggestionProvider () {
        setupSuggestions(AUTHORITY, MODE);
    }

    /**
     * Adds a category row whose intent data is the category URI and whose data id is the category id.
     *
     * @param imageSize size of the suggestion image in pixels
     */
    private static void addCategorySuggestionCursorRow(MatrixCursor cursor, int id, CategorySuggest categorySuggest, boolean rawRealName, final int imageSize) {
        String imageUrl = AppUtils.getCategoryImage(categorySuggest, imageSize);
        // With rawRealName, set by an INAPP_TRUE query, the name is shown as stored; otherwise the
        // AppUtils.normalizeName output is shown.
        String realName = rawRealName ? categorySuggest.name : AppUtils.normalizeName(categorySuggest.name);
        String text2 = "Kategorie";
        String data = intentDataUri.buildUpon()
                .appendPath("category")
                .build().toString();
        cursor.addRow(new Object[]{id, realName, text2, imageUrl, categorySuggest.id,
                categorySuggest.name, "_-1", Intent.ACTION_VIEW, data, categorySuggest.id, 0, "" + categorySuggest.timestamp});
    }

    private static void addProductSuggestionCursorRow(Context context, MatrixCursor cursor, int id, ProductSuggest suggestProduct, boolean rawRealName, final int imageSize) {
        String realName;
        String text2;
        String imageUrl;
        // An empty or null min_price leaves the second line null, so the row shows only the name.
        // Otherwise the price, for example "9.99", is formatted by AppUtils.formatPrice and
        // inserted into the priceStartingAt string.
        String maxPrice = TextUtils.isEmpty(suggestProduct.min_price) ? null : AppUtils.formatPrice(context, suggestProduct.min_price);
        text2 = TextUtils.isEmpty(maxPrice) ? null : context.getString(R.string.priceStartingAt, maxPrice);
        imageUrl = AppUtils.getProductImage(suggestProduct, imageSize);
        realName = rawRealName ? suggestProduct.name : AppUtils.normalizeName(suggestProduct.name);
        String data = intentDataUri.buildUpon()
                .appendPath("product")
                .build().toString();
        cursor.addRow(new Object[]{id, realName, text2, imageUrl, AppUtils.normalizeName(suggestProduct.name), suggestProduct.name, "_-1", Intent.ACTION_VIEW, data, suggestProduct.id, 0, "" + suggestProduct.timestamp});
    }

    private static void addSearchSuggestionCursorRow(MatrixCursor cursor, int id, SearchSuggest searchSuggest, boolean rawRealName) {
        String realName;
        String text2;
        String imageUrl;
        text2 = "Suchvorschlag";
        realName = rawRealName ? searchSuggest.name : AppUtils.normalizeName(searchSuggest.name);
        // suggest_icon_1 accepts a drawable resource id written as a string, so the local search
        // icon is used instead of an image URL.
        imageUrl = String.valueOf(R.drawable.ic_action_search);
        String data = intentDataUri.buildUpon()
                .appendPath("search")
                .build().toString();
        // Search rows launch ACTION_SEARCH rather than ACTION_VIEW, with the normalized name as
        // both intent query and data id. FLAG_QUERY_REFINEMENT lets the user move the term into
        // the search box.
        cursor.addRow(new Object[]{id, realName, text2, imageUrl, AppUtils.normalizeName(searchSuggest.name), searchSuggest.name, "_-1", Intent.ACTION_SEARCH, data, AppUtils.normalizeName(searchSuggest.name), SearchManager.FLAG_QUERY_REFINEMENT, "" + searchSuggest.timestamp});
    }

    public static void convertListSearchProposalsToRecentSuggestionsCursor(Context context, ArrayList<Suggest> recentSuggestions, MatrixCursor c, boolean rawRealName) {
        if(c == null) c = new MatrixCursor(SUGGEST_COLUMNS);

        // Read once per call and reused as the image size for every row.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.suggestionsImageSize);

        // Row ids equal list indices. An element of none of the three types adds no row, so ids
        // can skip values.
        for (int i = 0; i < recentSuggestions.size(); i++) {
            Suggest suggest = recentSuggestions.get(i);
            if (suggest instanceof CategorySuggest)     addCategorySuggestionCursorRow(c, i, (CategorySuggest) suggest, rawRealName, dimensionPixelSize);
            else if (suggest instanceof ProductSuggest) addProductSuggestionCursorRow(context, c, i, (ProductSuggest) suggest, rawRealName, dimensionPixelSize);
            else if (suggest instanceof SearchSuggest)  addSearchSuggestionCursorRow(c, i, (SearchSuggest) suggest, rawRealName);
        };
    }

    public static void convertListSearchProposalsToSuggestionsCursor(Context context, SuggestResult suggestResult, MatrixCursor c, boolean rawRealName) {
        // A null result, for example from a response without a body, adds no rows.
        if(suggestResult == null) return;
        if(c == null) c = new MatrixCursor(SUGGEST_COLUMNS);
        // One counter across all three lists keeps the ids unique and contiguous. With 2
        // categories, 3 products and 1 search, the ids are 0–1, 2–4 and 5, in that order.
        int id = 0;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.suggestionsImageSize);

        if(suggestResult.categories_filtered != null) {
            // iterate over category items
            for (int i = 0; i < suggestResult.categories_filtered.size(); i++) {
                addCategorySuggestionCursorRow(c, id++, suggestResult.categories_filtered.get(i), rawRealName, dimensionPixelSize);
            } ;
        }
        if(suggestResult.products != null) {
            // iterate over product items
            for (int i = 0; i < suggestResult.products.size(); i++) {
                ProductSuggest suggestProduct = suggestResult.products.get(i);
                addProductSuggestionCursorRow(context, c, id++, suggestProduct, rawRealName, dimensionPixelSize);
            }
        }
        if(suggestResult.searches != null) {
            // iterate over search items
            for (int i = 0; i < suggestResult.searches.size(); i++) {
                SearchSuggest searchSuggest = suggestResult.searches.get(i);
                addSearchSuggestionCursorRow(c, id++, searchSuggest, rawRealName);
            }
        }
    }

    /**
     * Each parsed entry is inserted at index 0, so the list is in reverse cursor order: rows A, B,
     * C yield C, B, A. A null or empty cursor yields an empty list.
     */
    public static ArrayList<Suggest> convertRecentCursorToListSearchProposals(Context context, Cursor recentCursor) {
        ArrayList<Suggest> recentSuggestions = new ArrayList<>();
        if(recentCursor == null || !recentCursor.moveToFirst()) return recentSuggestions;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.suggestionsImageSize);
        while (!recentCursor.isAfterLast()) {
            // QUERY holds the encoded type#name#id string. DATE holds the storage time, which must
            // parse as a long.
            int columnIndex = recentCursor.getColumnIndex(SearchRecentSuggestionColumns.QUERY);
            String queryTypeIdName = recentCursor.getString(columnIndex);
            columnIndex = recentCursor.getColumnIndex(SearchRecentSuggestionColumns.DATE);
            String time = recentCursor.getString(columnIndex);

            // stored queries have the form type#name#id[#image]
            String[] extensions = queryTypeIdName.split("#");
            if(extensions.length > 0 ? true : false) {
                String type = extensions[0];
                // Category and product entries need a name and an id at positions 1 and 2. A
                // category's image is recomputed from the suggest and the pixel size rather than
                // read from the string.
                if ("category".equals(type)) {
                    CategorySuggest categorySuggest = new CategorySuggest();
                    categorySuggest.timestamp = Long.parseLong(time);
                    categorySuggest.name = extensions[1];
                    categorySuggest.id = extensions[2];
                    categorySuggest.image = AppUtils.getCategoryImage(categorySuggest, dimensionPixelSize);
                    recentSuggestions.add(0, categorySuggest);
                } else if ("product".equals(type)) {
                    ProductSuggest productSuggest = new ProductSuggest();
                    productSuggest.timestamp = Long.parseLong(time);
                    productSuggest.name = extensions[1];
                    productSuggest.id = extensions[2];
                    // A product keeps a stored image only if a fourth part exists; otherwise its
                    // image stays unset.
                    if(extensions.length >= 4 ? true : false) productSuggest.image = extensions[3];
                    recentSuggestions.add(0, productSuggest);
                } else if ("search".equals(type)) {
                    SearchSuggest searchSuggest = new SearchSuggest();
                    searchSuggest.timestamp = Long.parseLong(time);
                    // A search entry without a name part, such as just "search", is dropped.
                    if(extensions.length > 1 ? true : false){
                        searchSuggest.name = extensions[1];
                        recentSuggestions.add(0, searchSuggest);
                    }
                }
            }
            // Advances after every row, including rows of unknown type, which are skipped without
            // error.
            recentCursor.moveToNext();
        }
        return recentSuggestions;
    }

    /**
     * Returns the recent suggestions for an empty query, otherwise the suggestions of the suggest API.
     * A query ending with {@link #INAPP_TRUE} keeps the suggestion names unnormalized.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every path returns this cursor, possibly empty, with the fixed SUGGEST_COLUMNS.
        MatrixCursor c = new MatrixCursor(SUGGEST_COLUMNS);
        boolean rawRealName = false;
        // Only the first selection argument is used as the query text.
        String query = selectionArgs == null ? null : selectionArgs[0];
        // replace query string suffix
        if(!TextUtils.isEmpty(query) && query.contains(INAPP_TRUE)) {
            // For example, "drill?inapp=true" becomes "drill". Because it is written back into
            // selectionArgs, the caller's array now holds the stripped text.
            query = query.replace(INAPP_TRUE, "");
            selectionArgs[0] = query;
            rawRealName = true;
        }

        Cursor recentCursor;
        ArrayList<Suggest> recentSuggestions;
        if(TextUtils.isEmpty(query)) {
            // Null selection args pass no query text to the base class, so it does not filter the
            // stored entries by text.
            recentCursor = super.query(uri, projection, selection, null, sortOrder);
            recentSuggestions = convertRecentCursorToListSearchProposals(getContext(), recentCursor);
            convertListSearchProposalsToRecentSuggestionsCursor(getContext(), recentSuggestions, c, rawRealName);
            // Safe to close here because the rows have already been copied into Suggest objects
            // and then into c.
            if(recentCursor != null) recentCursor.close();
        } else {
            // fetch suggestions matching the query
            Call<SuggestResult> call = MobileApiRetrofitAdapter.getInstance(getContext().getApplicationContext()).getMobileApi().suggest(new SuggestArgs(query));
            SuggestResult suggestResult = null;
            try {
                retrofit2.Response<SuggestResult> response = call.execute();
                // body() is null for unsuccessful responses. The conversion below then adds
                // nothing and an empty cursor is returned.
                suggestResult = response.body();
            } catch (IOException e) {
                // An IOException, such as a missing connection, returns a single error row instead
                // of suggestions.
                addErrorRow(c);
                return c;
            }
            convertListSearchProposalsToSuggestionsCursor(getContext(), suggestResult, c, rawRealName);
        }
        return c;
    }

    private void addErrorRow(MatrixCursor c) {
        // Without a context no string resources can be read, so the cursor stays empty.
        if(getContext() == null) return;
        String text1 = getContext().getString(R.string.errorNoConnection);
        String text2 = getContext().getString(R.string.retryNoConnection);
        String imageUrl = null;
        String query = null;
        String realName = null;
        String suggestShortcutId = "_-1";
        String intentAction = null;
        String intentData = null;
        String intentDataId = null;
        int flags = 0;
        String extraData = null;
        // Row id 0 sets only the two texts, the never-shortcut id and zero flags. With no intent
        // action or data, the remaining columns are null.
        c.addRow(new Object[]{0, text1, text2, imageUrl, query, realName, suggestShortcutId, intentAction, intentData, intentDataId, flags, extraData});
    }

    /**
     * Columns of the recent suggestions table.
     */
    private static class SearchRecentSuggestionColumns implements BaseColumns {
        /**
         * The column containing the stored query.
         */
        public static final String QUERY = "query";

        /**
         * The column containing the time the suggestion was stored.
         */
        public static final String DATE = "date";
    }
}
