/*
 * Declares the views of the search-filter range screen: a toolbar include, two buttons, two
 * dividers and a ComposeView, plus a bindable SearchFilterViewModel. Subclasses supply
 * setViewModel. The static inflate methods build the binding from fragment_searchfilter_range and
 * fall back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.domain.search.SearchFilterViewModel;
import de.mellatec.android.R;

public abstract class SearchFilterRangeBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final View topDivider;
    /**
     * A ComposeView embeds Jetpack Compose content inside this view-based layout; nothing in this
     * class sets its content.
     */
    @NonNull
    public final ComposeView rangeView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected SearchFilterViewModel mViewModel;

    protected SearchFilterRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, MaterialButton applyButton, View topDivider, ComposeView rangeView,
            View bottomDivider, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // The applyButton parameter is stored as resetButton; only the argument position decides
        // the field.
        this.resetButton = applyButton;
        this.topDivider = topDivider;
        this.rangeView = rangeView;
        this.bottomDivider = bottomDivider;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored reference as is, which can be null because the setter accepts null.
     */
    public SearchFilterViewModel getViewModel() { return mViewModel; }

    public abstract void setViewModel(@Nullable SearchFilterViewModel viewModel);

    @NonNull
    public static SearchFilterRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchFilterRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchFilterRangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_searchfilter_range, root, attachToRoot, component);
    }
}
