/*
 * Binds one category card: its text view shows the category's description, and a click on the card
 * hands the bound category to the view model's postItem. Only the view model is registered for
 * observation; the category is a plain value, so changes inside it appear only after setCategory
 * or invalidateAll runs again. Setters OR bits into dirtyFlags and executeBindings applies the
 * matching views on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.ui.RefreshableListViewModel;
import app.category.CategoryViewModel;
import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.Category;

public class CategoryItemBindingImpl extends CategoryItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; only the arrow image is found by id, into slot 2, while slots 0 and
        // 1 become the card and the name text.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_arrow_right, 2);
    }

    /**
     * Built once; attached to the card only on a full pass (bit 0x4), and it calls back onClick
     * with source id 1.
     */
    private final View.OnClickListener clickListener;
    // Dirty flags: 0x1 view model, 0x2 category, 0x4 all
    private long dirtyFlags = -1;

    public CategoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // The 1 passed up is the single observed local field, the view model at index 0.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.categoryName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 alone matches both masks in executeBindings, 0x6 and 0x4, so the text and the click
     * listener are both applied.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 sets the category and 54 the view model, the same ids their setters notify; any other
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setCategory((Category) variable);
        }
        else if (54 == variableId) {
            setViewModel((app.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No registration is made, so only this call, through bit 0x2, refreshes the shown
     * description.
     */
    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is tested by no branch of executeBindings; the view model is read only when the card
     * is clicked.
     */
    @Override
    public void setViewModel(@Nullable app.category.CategoryViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.category.CategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(app.category.CategoryViewModel ViewModel, int fieldId) {
        // Only whole-object changes (BR._all) set the bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes during this pass are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        de.mellatec.android.cachedata.model.Category category = mCategory;

        // 0x6 is category 0x2 and all 0x4. Example: setCategory gives 0x2, 0x2 & 0x6 = 0x2, so the
        // description is read and shown; a null category leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (category != null) {
                    // read category.getDescription()
                    categoryName = category.getDescription();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Set only on a full pass; the listener reads the current fields at click time, so
                // it need not be reattached.
                this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryName);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        Category category = mCategory;
        // The view model is read through its RefreshableListViewModel supertype; a null category
        // is passed on as is, and a null view model makes the click do nothing.
        RefreshableListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.postItem(category);
        }
    }
}
