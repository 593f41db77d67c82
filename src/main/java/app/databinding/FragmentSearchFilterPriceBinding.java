/*
 * Holds the views of a price filter screen and a bindable PriceFilterViewModel that a subclass
 * binds. The views are minimum and maximum price text fields with their layouts, a divider, a
 * spacer, two buttons and an included toolbar binding. The static inflate methods create the
 * binding from R.layout.fragment_searchfilter_price. The subclass's setViewModel fills the
 * protected model field, and getViewModel reads that same field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mellatec.android.R;
import app.search2.PriceFilterViewModel;

public abstract class FragmentSearchFilterPriceBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final TextInputEditText minPriceEdittext;

    @NonNull
    public final TextInputLayout minPriceLayout;

    @NonNull
    public final View priceDivider;

    @NonNull
    public final View priceSpacer;

    @NonNull
    public final TextInputEditText maxPriceEdittext;

    @NonNull
    public final TextInputLayout maxPriceLayout;

    @Bindable
    protected PriceFilterViewModel mViewModel;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Fields take the arguments strictly by position. The Button argument goes to applyButton and
     * the MaterialButton to saveButton. Then come the minimum field and layout, divider, spacer,
     * maximum field and layout, and toolbar. A subclass must pass views in exactly this order.
     */
    protected FragmentSearchFilterPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button resetButton
        , MaterialButton applyButton
        , TextInputEditText minPriceInput
        , TextInputLayout minPriceLayout
        , View priceDivider
        , View priceSpacer
        , TextInputEditText maxPriceInput
        , TextInputLayout maxPriceLayout
        , ToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = resetButton;
        this.saveButton = applyButton;
        this.minPriceEdittext = minPriceInput;
        this.minPriceLayout = minPriceLayout;
        this.priceDivider = priceDivider;
        this.priceSpacer = priceSpacer;
        this.maxPriceEdittext = maxPriceInput;
        this.maxPriceLayout = maxPriceLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the model stored by the subclass, or null if none has been set.
     */
    public PriceFilterViewModel getViewModel() { return mViewModel; }

    public abstract void setViewModel(@Nullable PriceFilterViewModel viewModel);

    /**
     * Uses the default component from DataBindingUtil; the overload below accepts an explicit
     * component instead.
     */
    @NonNull
    public static FragmentSearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchFilterPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout yields this binding type; otherwise it throws
        // ClassCastException.
        return (FragmentSearchFilterPriceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_searchfilter_price, root, attachToRoot, bindingComponent);
    }
}
