/*
 * Declares the views of a last-seen entities screen and a bindable LastSeenViewModel that a
 * subclass binds through setViewModel. The views are a RecyclerView list, an empty-state
 * container, a swipe-to-refresh layout and an included toolbar binding. The two static inflate
 * methods build the binding from R.layout.fragment_lastseenentities, with either the default
 * binding component or a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import lastseen.LastSeenViewModel;

public abstract class FragmentLastSeenEntitiesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyMessageContainer;

    @NonNull
    public final RecyclerView lastseenEntities;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @Bindable
    protected LastSeenViewModel mViewModel;

    /**
     * This holds the binding of the included toolbar layout, not a view. The toolbar's own views
     * are reached through its fields.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    protected FragmentLastSeenEntitiesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout emptyMessageContainer
        , RecyclerView lastseenEntities
        , ScrollChildSwipeRefreshLayout refreshLayout
        , ToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMessageContainer = emptyMessageContainer;
        this.lastseenEntities = lastseenEntities;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable LastSeenViewModel viewModel);

    @Nullable
    public LastSeenViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component, so binding adapters registered there are
     * the ones used.
     */
    @NonNull
    public static FragmentLastSeenEntitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters. The cast fails with ClassCastException if the layout does not produce
     * this binding type.
     */
    @NonNull
    public static FragmentLastSeenEntitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLastSeenEntitiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lastseenentities, root, attachToRoot, bindingComponent);
    }
}
