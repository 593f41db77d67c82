package de.mellatec.android.suggest;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import de.mellatec.android.ProductItemView;
import de.mellatec.android.ui.MellatecSuggestionsAdapter;

/**
 * Presents a list of search results as suggestions when the user starts typing a search query.
 */
public class LiveSearchAdapter extends MellatecSuggestionsAdapter {

    /**
     * position is the cursor position of the suggestion whose refine option was clicked.
     */
    public interface OnQueryRefinedListener {
        void onQueryRefined(String newQuery, int position);
    }

    private OnQueryRefinedListener queryRefineListener;

    /**
     * Reused rows get the current listener on every bind, so a listener set after the rows were
     * created still reaches them.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((LiveSearchSuggestionListItemView)view).setOnQueryRefinedListener(this.queryRefineListener);
        super.bindView(view, context, cursor);
    }

    /**
     * Creates the adapter for the given cursor.
     *
     * @param context
     *      The context in which the adapter works.
     * @param cursor
     *      The Cursor containing the query results to display.
     */
    public LiveSearchAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    @Override
    public ProductItemView<Cursor> createView(Context context, ViewGroup parent) {
        LiveSearchSuggestionListItemView suggestion =
                new LiveSearchSuggestionListItemView(context);
        // New rows start with the listener set at this moment; later changes arrive through
        // bindView.
        suggestion.setOnQueryRefinedListener(this.queryRefineListener);
        return suggestion;
    }

    /**
     * Returns the image request value of the current suggestion.
     * 
     * @param cursor
     *            The cursor pointing to the current search item.
     * @param position
     *            The position in the item list; not used.
     * 
     * @return the value of the suggestion's icon column without any validity check.
     */
    @Override
    public String getRequestUrl(Cursor cursor, int position) {
        String gpId = cursor.getString(cursor.getColumnIndex("suggest_icon_1"));
        return gpId;
    }

    /**
     * Set a query refine listener.
     *
     * @param queryRefineListener The listener, which gets called, when the query is refined.
     */
    public void setQueryRefineListener(OnQueryRefinedListener queryRefineListener) {
        // Null is allowed; rows bound afterwards then hide the refine option.
        this.queryRefineListener = queryRefineListener;
    }
}
