/*
 * Declares the item layout's views and three nullable variables, with abstract setters for a
 * concrete subclass and getters that return the stored fields as they are. Callers get an instance
 * from inflate and then supply the variables through the setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.CategoryTopItemViewModel;
import app.domain.product.EfficiencyLabelViewModel;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.CategoryTopItem;

/**
 * Abstract binding for the item_top_item layout. iconBinding is an included ProductInfoBinding, and
 * three variables feed the views.
 */
public abstract class TopItemBinding extends ViewDataBinding {

    /**
     * This is an included binding, not a view, so its views are reached through its own fields or
     * getRoot().
     */
    @NonNull
    public final ProductInfoBinding iconBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView ratingText;

    /**
     * The three variable fields are null until values are stored, and each getter below returns
     * them unchanged.
     */
    protected EfficiencyLabelViewModel mViewModel;

    protected CategoryTopItem mCategoryTopItem;

    protected CategoryTopItemViewModel mItemViewModel;

    protected TopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProductInfoBinding iconBinding, ImageView imageView, TextView titleText, LinearLayout container,
        TextView priceText, TextView ratingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBinding = iconBinding;
        this.imageView = imageView;
        this.titleText = titleText;
        this.container = container;
        this.priceText = priceText;
        this.ratingText = ratingText;
    }

    public abstract void setViewModel(@Nullable EfficiencyLabelViewModel viewModel);

    public abstract void setCategoryTopItem(@Nullable CategoryTopItem categoryTopItem);

    public abstract void setItemViewModel(@Nullable CategoryTopItemViewModel itemViewModel);

    @Nullable
    public EfficiencyLabelViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public CategoryTopItem getCategoryTopItem() {
        return mCategoryTopItem;
    }

    @Nullable
    public CategoryTopItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal returns the binding of item_top_item, and the cast expects that binding
        // to extend this class.
        return (TopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_item, root, attachToRoot, bindingComponent);
    }
}
