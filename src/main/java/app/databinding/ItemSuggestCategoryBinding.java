/*
 * Abstract data-binding base for the category suggestion item layout. Static inflate methods
 * create it, and it holds the item's card, icon and label views plus two variables: an ItemData
 * suggestion and a SearchSuggestViewModel. A subclass receives the views through its constructor
 * call and implements the two setters. The getters return the protected fields, which are null
 * until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ItemData;
import app.search3.SearchSuggestViewModel;
import de.mellatec.android.R;

/**
 * Base class for inflation and attaching views.
 */
public abstract class ItemSuggestCategoryBinding extends ViewDataBinding {

    public static ItemSuggestCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemSuggestCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates item_suggest_category; attachToRoot has the usual LayoutInflater meaning of
        // adding the inflated root view to the given parent.
        return (ItemSuggestCategoryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_suggest_category, root, attachToRoot, bindingComponent);
    }

    public final CardView card;
    public final ImageView icon;
    public final TextView label;
    protected ItemData mSuggestion;
    protected SearchSuggestViewModel mCategory;

    protected ItemSuggestCategoryBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , ImageView icon
        , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    public ItemData getSuggestion() { return mSuggestion; }

    public SearchSuggestViewModel getCategory() { return mCategory; }

    public abstract void setSuggestion(ItemData Suggestion);

    public abstract void setCategory(SearchSuggestViewModel Category);
}
