/*
 * Binds a user review screen. The bound UserReview fills a rating bar and four text views, and two
 * included layouts, toolbar and tools_footer, get fixed values once and are executed along with
 * this binding. Setters and observer callbacks OR bits into dirtyFlags under the lock;
 * executeBindings takes and clears them and rewrites the review views when bit 0x8 (new review) or
 * 0x10 (full invalidation) is set. Bits 0x1, 0x2 and 0x4 come from the footer, toolbar and
 * presenter slots. Pending checks, invalidation, the lifecycle owner and execution are all passed
 * on to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.UserReview;
import review.UserReviewViewModel;

public class UserReviewBindingImpl extends UserReviewBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final LinearLayout contentLayout2;
    private long dirtyFlags;

    static {
        // View slot 1, the inner LinearLayout, contains the toolbar and tools_footer includes in
        // slots 7 and 8; slot 9 is found by view id, for 10 slots in total.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]{"toolbar", "tools_footer"}, new int[]{7, 8}, new int[]{R.layout.toolbar, R.layout.tools_footer});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user_review_root, 9);
    }

    public UserReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private UserReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
            (NestedScrollView) bindings[0],
            (ToolsFooterBinding) bindings[8],
            (ToolbarBinding) bindings[7],
            (TextView) bindings[5],
            (TextView) bindings[4],
            (RatingBar) bindings[3],
            (ConstraintLayout) bindings[9],
            (TextView) bindings[6],
            (TextView) bindings[2]);

        // -1 marks every bit until invalidateAll replaces it with 0x10.
        dirtyFlags = -1;

        scrollView.setTag(null);
        // Marking both includes as contained bindings routes a rebind request from either of them
        // through this binding.
        setContainedBinding(summaryBinding);
        contentLayout2 = (LinearLayout) bindings[1];
        contentLayout2.setTag(null);
        setContainedBinding(voteBinding);
        authorText.setTag(null);
        dateText.setTag(null);
        ratingBar.setTag(null);
        bodyText.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Footer, toolbar and presenter notifications with BR._all set bits 0x1, 0x2 and 0x4.
     * executeBindings tests none of these bits on its own, so they only trigger a pass that
     * re-executes the includes.
     */
    private boolean onToolsFooterChanged(ToolsFooterBinding footerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPresenterChanged(UserReviewViewModel presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int bodyTextVisibility;
        float userReviewRating;
        String formattedDate;
        String userReviewTitle;
        String userReviewDate;
        String title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UserReview review = mUserReview;

        // 0x18 is a new review or full invalidation. With a null review every input stays null:
        // the texts get null, the date string is formatted with a null argument, the rating
        // becomes 0 and the body is made INVISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            String authorName = null;
            boolean isVisible = true;
            title = null;
            String date = null;
            userReviewDate = null;

            Float rating = null;
            // authorText gets the creation date formatted through R.string.date_arg, dateText gets
            // the user name, bodyText the comment and titleText the headline.
            if (review != null) {
                authorName = review.getUserName();
                date = review.getComment();
                title = review.getHeadline();
                userReviewDate = review.getCreationDateDisplay();
                rating = review.getRating();
            }

            if (date != null) {
                isVisible = false;
            }
            String dateArg = authorText.getResources().getString(R.string.date_arg, userReviewDate);
            float score = ViewDataBinding.safeUnbox(rating);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isVisible ? 0x40L : 0x20L;
            }
            // The text view is kept invisible while the review has no text
            int visibility = isVisible ? View.INVISIBLE : View.VISIBLE;

            formattedDate = dateArg;
            // The rating is divided by 20 before it reaches the bar; for example, a stored 80
            // shows as 4.0.
            userReviewRating = ViewDataBinding.safeUnbox(Float.valueOf(score / 20.0f));
            bodyTextVisibility = visibility;
            userReviewTitle = date;
            userReviewDate = authorName;
        } else {
            formattedDate = null;
            userReviewRating = 0f;
            bodyTextVisibility = 0;
            userReviewTitle = null;
            userReviewDate = null;
            title = null;
        }

        // The includes' fixed values are set only on full invalidation: summaryBinding is expanded
        // and voteBinding gets the user review title string.
        if ((0x10L & dirtyFlags) != 0) {
            summaryBinding.setExpanded(true);
            voteBinding.setSubtitle(getRoot().getResources().getString(R.string.user_review_title));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(authorText, formattedDate);
            TextViewBindingAdapter.setText(dateText, userReviewDate);
            RatingBarBindingAdapter.setRating(ratingBar, userReviewRating);
            TextViewBindingAdapter.setText(bodyText, userReviewTitle);
            bodyText.setVisibility(bodyTextVisibility);
            TextViewBindingAdapter.setText(titleText, title);
        }

        // Runs both includes' pending bindings in this same pass, after their values have been set
        // above.
        executeBindingsOn(voteBinding);
        executeBindingsOn(summaryBinding);
    }

    public void setReview(UserReview Review) {
        this.mUserReview = Review;
        synchronized (this) {
            // Bit 0x8 lies inside the 0x18 mask, so the next pass rewrites all review views. The
            // review object itself is not observed, so only this setter or invalidateAll refreshes
            // it.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (voteBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setPresenter(UserReviewViewModel Presenter) {
        mReviewModel = Presenter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone lies inside 0x18, so one full pass redraws the review and re-sets the
            // include values; both includes are invalidated too.
            dirtyFlags = 0x10;
        }
        voteBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolsFooterChanged((ToolsFooterBinding) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 2:
                return onPresenterChanged((UserReviewViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so any LiveData they bind follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        voteBinding.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setReview((UserReview) variable);
            return true;
        } else if (54 == variableId) {
            setPresenter((UserReviewViewModel) variable);
            return true;
        }
        return false;
    }
}
