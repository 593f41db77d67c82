package de.mellatec.android.suggest;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.mellatec.android.ProductItemView;
import de.mellatec.android.R;
import de.mellatec.android.ui.DontPressWithParentButton;
import de.mellatec.android.util.AppUtils;

/**
 * This class represents the list item view of a live search suggestion.
 */
public class LiveSearchSuggestionListItemView extends RelativeLayout
        implements ProductItemView<Cursor> {

    /** A reference to the cursor item within the list. */
    private Cursor cursor;
    /** The image view for the product picture in the left. */
    private ImageView imageView;
    /** The title text for the presentation of the product. */
    private TextView titleView;
    /** The type/category of the search suggestion. */
    private TextView typeTextView;

    private LinearLayout refineQueryContainer;
    private DontPressWithParentButton refineQueryButton;

    private LiveSearchAdapter.OnQueryRefinedListener queryRefinedListener;

    /**
     * Constructs a new list item view for a live search suggestion.
     * 
     * @param context
     */
    public LiveSearchSuggestionListItemView(Context context) {
        super(context);
        // Inflated in the constructor so all view fields are set before the first update.
        this.inflateView(context);
    }

    /**
     * Inflate the xml layout for the live search suggestion layout.
     * @param context The source context.
     */
    private void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // inflate the layout from the resources
        inflater.inflate(R.layout.live_search_cell, this);

        // get the views from the xml file
        this.imageView = (ImageView) this.findViewById(R.id.suggestPicture);
        this.titleView = (TextView) this.findViewById(R.id.title);
        this.typeTextView = (TextView) this.findViewById(R.id.category);
        this.refineQueryContainer = (LinearLayout) this.findViewById(R.id.refineQueryContainer);
        // The layout must contain every one of these ids with the matching type, or the casts
        // fail.
        this.refineQueryButton = (DontPressWithParentButton) this.findViewById(R.id.refineQuery);
    }

    @Override
    public int getImageViewCount() {
        // Only one image per row; getImageView ignores the index and always returns it.
        return 1;
    }

    @Override
    public ImageView getImageView(int i) {
        return imageView;
    }

    public void setOnQueryRefinedListener(LiveSearchAdapter.OnQueryRefinedListener listener) {
        this.queryRefinedListener = listener;
    }

    @Override
    public Cursor getData() {
        return this.cursor;
    }

    /**
     * Take the suggestion information from the cursor,
     * format it and present the texts in the view of the item.
     * @param source
     *            The cursor positioned at the suggestion to show.
     */
    @Override
    public void update(final Cursor source) {
        this.cursor = source;
        final String title = AppUtils.prepareHtmlText(cursor.getString(
                cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        this.titleView.setText(Html.fromHtml(title));

        // set the product category
        String type = (cursor.getString(cursor
                .getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
        typeTextView.setText(type);

        // if this is a refinement suggestion show an additional option to refine the query
        boolean shouldRefineQuery = cursor.getInt(cursor.getColumnIndex(
                SearchManager.SUGGEST_COLUMN_FLAGS)) == SearchManager.FLAG_QUERY_REFINEMENT;
        // The flags must equal FLAG_QUERY_REFINEMENT exactly, since any extra bit fails the
        // comparison. Without a listener the option stays hidden, so no dead button appears.
        if (shouldRefineQuery && queryRefinedListener != null) {
            refineQueryContainer.setVisibility(View.VISIBLE);
            final int position = source.getPosition();
            // Replaces the listener from the previous bind of this reused view.
            refineQueryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the prepared title string, not the rendered Spanned text. The
                    // position is captured when the row is bound.
                    queryRefinedListener.onQueryRefined(title, position);
                }
            });
        } else {
            // Rows are reused, so the container must be hidden here or it stays visible from an
            // earlier refinement row.
            refineQueryContainer.setVisibility(View.GONE);
        }
    }
}
