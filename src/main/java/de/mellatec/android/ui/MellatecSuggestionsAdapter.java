/*
 * Binds each suggestion row by casting it to a ProductItemView over the cursor, letting update
 * read the current row, then starting one Picasso load per image view with the search icon as
 * placeholder. Subclasses create the rows and pick each image URL from the cursor.
 */
package de.mellatec.android.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.mellatec.android.R;
import de.mellatec.android.ProductItemView;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Cursor-based counterpart of MellatecBaseAdapter for search suggestions. Flags 0 means no
 * auto-requery and no content observer, so a changed cursor appears only after it is swapped in.
 */
public abstract class MellatecSuggestionsAdapter extends CursorAdapter {
    /**
     * Context from construction, held for subclasses; this class itself only uses the context
     * passed to each callback.
     */
    protected Context context;

    public MellatecSuggestionsAdapter(Context context, Cursor c) {
        super(context, c, 0);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor is already moved to this row, so update and getRequestUrl must read it here,
        // before it moves on.
        ProductItemView<Cursor> itemView = (ProductItemView<Cursor>)view;
        itemView.update(cursor);
        updateListItemViewAsynchronously(cursor, itemView);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return (View)createView(context, parent);
    }

    public abstract ProductItemView<Cursor> createView(Context context, ViewGroup parent);
    public abstract String getRequestUrl(Cursor cursor, int imageNr);

    public final void performBitmapRequestAsync(final ProductItemView<Cursor> view, Cursor cursor, int imageNr) {
        String url = getRequestUrl(cursor, imageNr);

        RequestCreator rc = Picasso.get().load(url);
        rc.placeholder(R.drawable.ic_action_search);
        rc.into(view.getImageView(imageNr));
    }

    protected final void updateListItemViewAsynchronously(final Cursor cursor, final ProductItemView<Cursor> view) {
        for (int i = 0; i < view.getImageViewCount(); i++) {
            performBitmapRequestAsync(view, cursor, i);
        }
    }
}
