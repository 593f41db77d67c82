/*
 * Declares the views of a user review screen, including two included bindings, and two nullable
 * variables, a UserReview and a UserReviewViewModel. This class has no inflate method, setter or
 * getter, so instances and variable values come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.cachedata.model.UserReview;

import review.UserReviewViewModel;

public abstract class UserReviewBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * summaryBinding and voteBinding are included bindings, not views; each one manages its own
     * views and pending updates.
     */
    @NonNull
    public final ToolsFooterBinding summaryBinding;

    @NonNull
    public final ToolbarBinding voteBinding;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    /**
     * Nothing in this class reads or writes the two variables; only subclasses and code in the
     * same package can reach them.
     */
    protected UserReview mUserReview;

    protected UserReviewViewModel mReviewModel;

    protected UserReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollView, ToolsFooterBinding summaryBinding, ToolbarBinding voteBinding,
        TextView authorText, TextView dateText, RatingBar ratingBar, ConstraintLayout contentLayout,
        TextView bodyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.summaryBinding = summaryBinding;
        this.voteBinding = voteBinding;
        this.authorText = authorText;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }
}
