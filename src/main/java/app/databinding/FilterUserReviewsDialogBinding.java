/*
 * Declares the typed view holder for the rating-filter dialog. It keeps final references to the
 * dialog's button, radio group, five rating options, no-filter option, label and separator, plus
 * the UserReviewViewModel the layout binds to. Callers create it through either inflate overload,
 * which inflates R.layout.dialog_filter_userreviews through the data binding library and casts the
 * result. A concrete subclass supplies setViewModel and the actual binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import review.UserReviewViewModel;

public abstract class FilterUserReviewsDialogBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read during each binding pass; null until a view
     * model is stored.
     */
    protected UserReviewViewModel mViewModel;
    public final Button filterUserReviewsButton;
    public final RadioGroup filterUserReviewsOptions;
    public final RadioButton filterUserReviewsOption1;
    public final RadioButton filterUserReviewsOption2;
    public final RadioButton filterUserReviewsOption3;
    public final RadioButton filterUserReviewsOption4;
    public final RadioButton filterUserReviewsOption5;
    public final TextView filterUserReviewsLabel;
    public final RadioButton filterUserReviewsNoFilter;
    public final View separator;

    /**
     * The int goes to ViewDataBinding as the number of observed local fields. After the five
     * options, the views arrive as label, no-filter option, then separator.
     */
    protected FilterUserReviewsDialogBinding(Object dataBindingComponent, View view, int i, Button button, RadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, TextView textView, RadioButton radioButton6, View view2) {
        super(dataBindingComponent, view, i);
        this.filterUserReviewsButton = button;
        this.filterUserReviewsOptions = radioGroup;
        this.filterUserReviewsOption1 = radioButton;
        this.filterUserReviewsOption2 = radioButton2;
        this.filterUserReviewsOption3 = radioButton3;
        this.filterUserReviewsOption4 = radioButton4;
        this.filterUserReviewsOption5 = radioButton5;
        this.filterUserReviewsLabel = textView;
        this.filterUserReviewsNoFilter = radioButton6;
        this.separator = view2;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil's default binding component filled in.
     */
    public static FilterUserReviewsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the data binding library mapping this layout id to a generated subclass
     * of this type.
     */
    public static FilterUserReviewsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (FilterUserReviewsDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_filter_userreviews, viewGroup, attachToRoot, dataBindingComponent);
    }

    public abstract void setViewModel(UserReviewViewModel viewModel);
}
