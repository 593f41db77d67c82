/*
 * Abstract data-binding base for the datasheet fragment layout. Static inflate methods build it,
 * and it exposes an empty-state view, a RecyclerView and the included toolbar's own binding. Its
 * one variable, mQuery, is set through setQuery, and DatasheetBindingImpl shows it as the toolbar
 * title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;

/**
 * Base class for inflation and attaching views.
 */
public abstract class FragmentDatasheetBinding extends ViewDataBinding {

    public static FragmentDatasheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDatasheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (FragmentDatasheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_datasheet, root, attachToRoot, bindingComponent);
    }

    public final View emptyView;
    public final RecyclerView datasheetList;
    public final ToolbarBinding toolbar;
    /**
     * Null until setQuery runs; getQuery returns this field as it stands.
     */
    protected String mQuery;

    protected FragmentDatasheetBinding(Object bindingComponent, View root, int localFieldCount
        , View emptyView
        , RecyclerView datasheetList
        , ToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.datasheetList = datasheetList;
        this.toolbar = toolbar;
    }

    public String getQuery() { return mQuery; }

    /**
     * DatasheetBindingImpl's version stores the value, marks it dirty, sends a property change
     * notice and requests a rebind.
     */
    public abstract void setQuery(String Query);
}
