/*
 * Abstract binding that exposes a RecyclerView for top items and an empty-state TextView, both
 * fixed at construction, and keeps a protected CategoryTopItemViewModel that concrete subclasses
 * store and bind through setItems.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategoryTopItemViewModel;

public abstract class ItemListBinding extends ViewDataBinding {

    public final RecyclerView listTopItems;
    public final TextView emptyText;
    protected CategoryTopItemViewModel mItems;

    protected ItemListBinding(
        Object obj,
        View view,
        int i,
        RecyclerView listTopItems,
        TextView emptyText
    ) {
        super(obj, view, i);
        this.listTopItems = listTopItems;
        this.emptyText = emptyText;
    }

    public abstract void setItems(CategoryTopItemViewModel items);
}
