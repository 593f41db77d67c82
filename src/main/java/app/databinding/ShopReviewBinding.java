/*
 * Shows one ShopReview in a scrolling detail layout that contains an included header binding and
 * an included footer binding. setShopReview stores the review and sets a dirty bit.
 * executeBindings takes and clears the bits under the lock, reads the author, date, rating,
 * comment and additional comment from the review, and writes them into the text views and the
 * rating bar. A full invalidate also expands the header and sets the footer title, and each pass
 * ends by running the two included bindings. The ShopReviewsViewModel given to setReview is only
 * stored.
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

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.ShopReview;
import shopreview.ShopReviewsViewModel;

public class ShopReviewBinding extends ShopReviewDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; the "toolbar" and "tools_footer" layouts are included inside the view at slot
        // 1, and their bindings take slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[] {"toolbar", "tools_footer"},
                new int[] {7, 8},
                new int[] {R.layout.toolbar,
                        R.layout.tools_footer});
        sViewsWithIds = new SparseIntArray();
        // The container with id shop_review_root is found by id and placed in slot 9.
        sViewsWithIds.put(R.id.shop_review_root, 9);
    }

    /**
     * Slot 1 is not handed to the superclass, so this class keeps its own reference to it.
     */
    private final LinearLayout reviewContainer;
    /**
     * Bit layout: 0x1, 0x2 and 0x4 come from the three local fields in onFieldChange, 0x8 means a
     * review was set and 0x10 a full rebind; 0x20/0x40 exist only on the local copy in
     * executeBindings. The constructor's invalidateAll replaces the initial all-ones value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ShopReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShopReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches local field ids 0 to 2 in onFieldChange; each cast must match the slot
        // that mapBindings filled.
        super(bindingComponent, root, 3
                , (NestedScrollView) bindings[0]
                , (ToolsFooterBinding) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (RatingBar) bindings[3]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ToolbarBinding) bindings[7]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.scrollView.setTag(null);
        setContainedBinding(this.ratingHeader);
        this.reviewContainer = (LinearLayout) bindings[1];
        this.reviewContainer.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.ratingBar.setTag(null);
        this.authorText.setTag(null);
        this.bodyText.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside mask 0x18, so a full invalidate also recomputes every review
            // field.
            mDirtyFlags = 0x10L;
        }
        // Both included bindings keep their own flags and are invalidated separately.
        this.footer.invalidateAll();
        this.ratingHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or either included binding still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (ratingHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        ratingHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 19 takes the ShopReview and id 54 the view model; any other id returns false.
        if (19 == variableId) {
            setShopReview((ShopReview) variable);
        } else if (54 == variableId) {
            setReview((ShopReviewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShopReview(ShopReview ShopReview) {
        // The review is not registered as an observable field, so only a new call here triggers a
        // rebind, not changes made inside the review object.
        this.shopReview = ShopReview;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * @return true if the field is written to the internal data
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 map to the two included bindings and 2 to the view model; each handler
        // sets a bit only for property id 0.
        switch (localFieldId) {
            case 0:
                return onTextFieldChanged((ToolsFooterBinding) object, fieldId);
            case 1:
                return onRatingChanged((ToolbarBinding) object, fieldId);
            case 2:
                return onHandlerChanged((ShopReviewsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onHandlerChanged(ShopReviewsViewModel Handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRatingChanged(ToolbarBinding Rating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTextFieldChanged(ToolsFooterBinding TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReview(ShopReviewsViewModel Review) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.review = Review;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float shopReviewGetRatingFactor = 0f;
        String shopReviewGetComment = null;
        String shopReviewTitleTextResourcesGetStringShopReviewCreationDate = null;
        int shopReviewCommentEmptyViewVISIBLEViewINVISIBLE = 0;
        Float shopReviewGetRating = null;
        String shopReviewCreationDate = null;
        String shopReviewAuthor = null;
        String shopReviewComment = null;
        ShopReview shopReview = this.shopReview;
        boolean shopReviewCommentEmpty = false;

        // Mask 0x18 covers a newly set review and a full rebind. With a null review every text
        // stays null, the rating unboxes to 0, and the additional comment counts as missing.
        if ((dirtyFlags & 0x18L) != 0) {
            if (shopReview != null) {
                shopReviewAuthor = shopReview.getUserName();
                shopReviewCreationDate = shopReview.getCreationDateDisplay();
                shopReviewGetRating = shopReview.getRating();
                shopReviewComment = shopReview.getComment();
                shopReviewGetComment = shopReview.getAdditionalComment();
            }

            // Only null counts as missing here; an empty string still counts as present and keeps
            // the view visible.
            shopReviewCommentEmpty = (shopReviewGetComment) == (null);
            shopReviewTitleTextResourcesGetStringShopReviewCreationDate =
                    titleText.getResources().getString(R.string.date_arg, shopReviewCreationDate);
            // safeUnbox turns a null rating into 0. The value is then divided by 20, so a stored
            // rating of 80 reaches the bar as 4.0 and 50 reaches it as 2.5.
            shopReviewGetRatingFactor = ViewDataBinding.safeUnbox(shopReviewGetRating);
            if ((dirtyFlags & 0x18L) != 0) {
                if (shopReviewCommentEmpty) {
                    // 0x40 marks a missing additional comment and 0x20 a present one, on the local
                    // copy only.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the rating is scaled down by 20 for the rating bar
            shopReviewGetRatingFactor = ViewDataBinding.safeUnbox(Float.valueOf(shopReviewGetRatingFactor / 20.0F));
            // INVISIBLE rather than GONE, so the view keeps its space when there is no additional
            // comment.
            shopReviewCommentEmptyViewVISIBLEViewINVISIBLE =
                    ((shopReviewCommentEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate: it expands the header and loads the footer title
            // from resources.
            this.ratingHeader.setExpanded(true);
            this.footer.setTitle(getRoot().getResources().getString(R.string.shop_review_title));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // authorText gets the additional comment and its visibility, bodyText the comment,
            // dateText the user name, and titleText the formatted date.
            TextViewBindingAdapter.setText(this.authorText, shopReviewGetComment);
            this.authorText.setVisibility(shopReviewCommentEmptyViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.bodyText, shopReviewComment);
            TextViewBindingAdapter.setText(this.dateText, shopReviewAuthor);
            RatingBarBindingAdapter.setRating(this.ratingBar, shopReviewGetRatingFactor);
            TextViewBindingAdapter.setText(this.titleText, shopReviewTitleTextResourcesGetStringShopReviewCreationDate);
        }
        // Runs the pending work of both included bindings in the same pass.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.ratingHeader);
    }
}
