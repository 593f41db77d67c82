/*
 * Declares the image and name views and two variables of the item_choose_variant layout binding,
 * and leaves the setters to a concrete subclass. Callers get an instance from either inflate
 * method, which inflates that layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Product;

import review.UserReviewViewModel;

public abstract class ChooseVariantItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameText;

    /**
     * Nothing in this class assigns product or viewModel; the abstract setters are the declared
     * way to change them.
     */
    protected Product product;

    protected UserReviewViewModel viewModel;

    protected ChooseVariantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
    }

    public abstract void setProduct(@Nullable Product product);

    public abstract void setViewModel(@Nullable UserReviewViewModel viewModel);

    @NonNull
    public static ChooseVariantItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the whole app, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseVariantItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout with the given parent and attach flag, as
        // LayoutInflater does, and returns its binding. The cast holds only when that layout's
        // binding is a subclass of this type.
        return (ChooseVariantItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_variant, root, attachToRoot, bindingComponent);
    }
}
