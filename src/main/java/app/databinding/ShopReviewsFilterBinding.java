/*
 * Declares the views of the shop-review filter dialog: an apply button, a title, a divider and a
 * rating RadioGroup. The group has buttons for ratings one to five and for all ratings. There is
 * also a bindable ShopReviewsViewModel, whose setter a subclass supplies. The static inflate
 * methods build the binding from dialog_filter_shopreviews, using the default component or a given
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import shopreview.ShopReviewsViewModel;

public abstract class ShopReviewsFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    /**
     * A RadioGroup keeps at most one of its direct RadioButton children checked, so checking one
     * rating unchecks the previous one.
     */
    @NonNull
    public final RadioGroup ratingGroup;
    @NonNull
    public final RadioButton ratingButton1;
    @NonNull
    public final RadioButton ratingButton2;
    @NonNull
    public final RadioButton ratingButton3;
    @NonNull
    public final RadioButton ratingButton4;
    @NonNull
    public final RadioButton ratingButton5;
    @NonNull
    public final TextView title;
    @NonNull
    public final RadioButton ratingRadioAll;
    @NonNull
    public final View divider;

    @Bindable
    protected ShopReviewsViewModel mViewModel;

    /**
     * The radio arguments come in order 1 to 5 and then the all-ratings button, and filterGroup
     * becomes ratingGroup; order alone ties each view to its field.
     */
    protected ShopReviewsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button applyButton, RadioGroup filterGroup, RadioButton ratingRadio1,
            RadioButton ratingRadio2, RadioButton ratingRadio3, RadioButton ratingRadio4,
            RadioButton ratingRadio5, TextView title, RadioButton ratingRadioAll, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.ratingGroup = filterGroup;
        this.ratingButton1 = ratingRadio1;
        this.ratingButton2 = ratingRadio2;
        this.ratingButton3 = ratingRadio3;
        this.ratingButton4 = ratingRadio4;
        this.ratingButton5 = ratingRadio5;
        this.title = title;
        this.ratingRadioAll = ratingRadioAll;
        this.divider = divider;
    }

    public abstract void setViewModel(
            @Nullable ShopReviewsViewModel shopReviewsViewModel);

    @NonNull
    public static ShopReviewsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only supplies the default component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopReviewsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShopReviewsFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_filter_shopreviews, root, attachToRoot, component);
    }
}
