/*
 * Abstract view holder for a single shop review screen, inflated from
 * R.layout.fragment_shopreview_detail. It holds a NestedScrollView with author, title, date and
 * body texts, a RatingBar, a ConstraintLayout of entry widgets and two nested bindings. It carries
 * two variables, the screen's view model and the review being shown, whose setters are left to the
 * generated subclass. Both inflate overloads go through inflateInternal, the short one with
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.ShopReview;
import shopreview.ShopReviewsViewModel;

public abstract class ShopReviewDetailBinding extends ViewDataBinding {
    /**
     * review holds the screen's ShopReviewsViewModel, while shopReview holds the single review
     * being shown.
     */
    protected ShopReviewsViewModel review;
    protected ShopReview shopReview;
    public final NestedScrollView scrollView;
    /**
     * ratingHeader holds a ToolsFooterBinding and footer below holds a ToolbarBinding; each is the
     * binding of an included layout, whose views are reached through it.
     */
    public final ToolsFooterBinding ratingHeader;
    public final TextView authorText;
    public final TextView titleText;
    public final RatingBar ratingBar;
    public final ConstraintLayout shopReviewEntryWidgets;
    public final TextView dateText;
    public final TextView bodyText;
    public final ToolbarBinding footer;

    /**
     * Arguments follow field order exactly; the four text views map to author, title, date and
     * body in that sequence.
     */
    protected ShopReviewDetailBinding(Object dataBindingComponent, View view, int i, NestedScrollView nestedScrollView, ToolsFooterBinding toolsFooterBinding, TextView textView, TextView textView2, RatingBar ratingBar, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, ToolbarBinding toolbarBinding) {
        super(dataBindingComponent, view, i);
        this.scrollView = nestedScrollView;
        this.ratingHeader = toolsFooterBinding;
        this.authorText = textView;
        this.titleText = textView2;
        this.ratingBar = ratingBar;
        this.shopReviewEntryWidgets = constraintLayout;
        this.dateText = textView3;
        this.bodyText = textView4;
        this.footer = toolbarBinding;
    }

    /**
     * Delegates with DataBindingUtil's default component, matching the four-argument form.
     */
    public static ShopReviewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShopReviewDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (ShopReviewDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_shopreview_detail, viewGroup, attachToRoot, dataBindingComponent);
    }

    public abstract void setReview(ShopReviewsViewModel shopReviewsViewModel);

    public abstract void setShopReview(ShopReview shopReview);
}
