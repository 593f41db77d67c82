/*
 * Abstract data-binding base for the search filter fragment layout. Two static inflate methods
 * create it from that layout. The instance holds apply and reset buttons, a divider, the filter
 * RecyclerView, a ScrollChildSwipeRefreshLayout, an empty-state view and the included toolbar's
 * binding. Two variables, a SearchViewModel and a SearchFilterViewModel, are kept in protected
 * fields that a subclass fills through the abstract setters. The getters return those fields as
 * they stand, which is null before the first set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.search.SearchFilterViewModel;
import app.search3.SearchViewModel;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;

/**
 * Base class for inflation and attaching views.
 */
public abstract class FragmentSearchFilterBinding extends ViewDataBinding {

    public static FragmentSearchFilterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The three-argument form calls the four-argument one with the library's default binding
        // component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchFilterBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (FragmentSearchFilterBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_searchfilter, root, attachToRoot, bindingComponent);
    }

    public final Button applyButton;
    public final MaterialButton resetButton;
    public final View divider;
    public final RecyclerView filterList;
    public final ScrollChildSwipeRefreshLayout refreshLayout;
    public final View emptyView;
    /**
     * The toolbar is a nested binding object, not a view; its views are reached through that
     * binding.
     */
    public final ToolbarBinding toolbar;
    protected SearchViewModel mSelectedFilter;
    protected SearchFilterViewModel mFilterItem;

    protected FragmentSearchFilterBinding(Object bindingComponent, View root, int localFieldCount
        , Button applyButton
        , MaterialButton resetButton
        , View divider
        , RecyclerView filterList
        , ScrollChildSwipeRefreshLayout refreshLayout
        , View emptyView
        , ToolbarBinding toolbar
    ) {
        // The views arrive already resolved from the layout; this constructor only stores them, in
        // parameter order.
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.resetButton = resetButton;
        this.divider = divider;
        this.filterList = filterList;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }

    public SearchViewModel getSelectedFilter() { return mSelectedFilter; }

    public SearchFilterViewModel getFilterItem() { return mFilterItem; }

    public abstract void setSelectedFilter(SearchViewModel SelectedFilter);

    public abstract void setFilterItem(SearchFilterViewModel FilterItem);
}
