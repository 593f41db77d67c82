/*
 * Declares the card, icon and label views of a suggestion item, plus two bindable variables: a
 * SearchRecord and a SearchSuggestViewModel. A subclass implements both setters. The static
 * inflate methods load R.layout.item_suggest_query with the default or a given binding component.
 * There are no getters, so the stored variables are only reachable through the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import app.search3.SearchSuggestViewModel;
import app.model.SearchRecord;

public abstract class FragmentSuggestQueryBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * The record shown by the item. Only its setter exposes it.
     */
    @Bindable
    protected SearchRecord mSuggestQuery;

    /**
     * The view model tied to the suggestion. It is set separately from the record, so the two may
     * be updated in any order.
     */
    @Bindable
    protected SearchSuggestViewModel mSuggestion;

    protected FragmentSuggestQueryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ImageView icon
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setSuggestQuery(@Nullable SearchRecord suggestQuery);

    public abstract void setSuggestion(@Nullable SearchSuggestViewModel suggestion);

    @NonNull
    public static FragmentSuggestQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on item_suggest_query producing this binding type; otherwise
     * ClassCastException.
     */
    @NonNull
    public static FragmentSuggestQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSuggestQueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_suggest_query, root, attachToRoot, bindingComponent);
    }
}
