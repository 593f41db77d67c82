/*
 * Array-backed list adapter whose rows are ProductItemView instances supplied by subclasses.
 * getView reuses a recycled row or asks createView for a new one, fills its data with update, then
 * starts one Picasso image load per image view the row reports. Subclasses choose each image's URL
 * path through getRequestUrl.
 */
package de.mellatec.android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.squareup.picasso.Picasso;

import de.mellatec.android.R;
import de.mellatec.android.ProductItemView;
import de.mellatec.android.util.UrlHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MellatecBaseAdapter<T> extends ArrayAdapter<T> {

    public MellatecBaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list, so add and remove on this adapter throw
     * UnsupportedOperationException.
     */
    public MellatecBaseAdapter(Context context, T[] objects) {
        this(context, Arrays.asList(objects));
    }

    protected MellatecBaseAdapter(Context context, List<T> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T object = getItem(position);

        ProductItemView<T> view;

        if (convertView != null) {
            // The cast relies on every row of this adapter having been made by createView.
            view = (ProductItemView<T>)convertView;
        } else {
            view = createView(getContext(), parent);
        }

        // update data, then load images asynchronously
        view.update(object);
        updateListItemViewAsynchronously(object, view);

        return (View)view;
    }

    public abstract ProductItemView<T> createView(Context context, ViewGroup parent);
    public abstract String getRequestUrl(T object, int imageNr);

    public final void performBitmapRequestAsync(final ProductItemView<T> view, T object, int imageNr) {
        String urlPath = getRequestUrl(object, imageNr);
        // An empty or null path loads the placeholder drawable; otherwise UrlHelper turns the path
        // into a full URL before loading.
        if(TextUtils.isEmpty(urlPath)) {
            Picasso.get().load(R.drawable.mellatec_placeholder).into(view.getImageView(imageNr));
        } else {
            String url = UrlHelper.resolveUrl(urlPath);
            Picasso.get().load(url).into(view.getImageView(imageNr));
        }
    }

    protected final void updateListItemViewAsynchronously(final T object, final ProductItemView<T> view) {
        for (int i = 0; i < view.getImageViewCount(); i++) {
            performBitmapRequestAsync(view, object, i);

        }
    }
}
