/*
 * Binds a top-category card whose image and title come from a TopCategory; a click on the card
 * posts that category to the view model. setTopCategory marks bit 0x2, and setViewModel registers
 * the model in slot 0 and marks 0x1. executeBindings writes the image and text only for 0x2 or a
 * full rebind 0x4, and attaches the click listener only on a full rebind. The click reads both
 * fields when it happens, so a new model needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import app.topcategories.TopCategoriesViewModel;
import app.account.ui.RefreshableListViewModel;
import de.mellatec.android.BR;

public class TopCategoryItemBindingImpl extends TopCategoryHomeItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by id: slots 0 to 2 are the card root, the image and the title, all
        // located by binding tags.
        sViewsWithIds = null;
    }

    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback0;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TopCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.image.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 54 route to the two setters; any other id returns false.
        if (19 == variableId) {
            setTopCategory((de.mellatec.android.cachedata.model.TopCategory) variable);
        }
        else if (54 == variableId) {
            setViewModel((TopCategoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopCategory(de.mellatec.android.cachedata.model.TopCategory topCategory) {
        // No observation is registered for the category, so changes inside the same object only
        // show after another set or a full rebind.
        this.mTopCategory = topCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TopCategoriesViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TopCategoriesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TopCategoriesViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.String topCategoryDescription = null;
        de.mellatec.android.cachedata.model.TopCategory topCategory = this.mTopCategory;

        // 0x6 is the category bit 0x2 plus full rebind 0x4. A null category leaves both values
        // null, so the image loader and setText both receive null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (topCategory != null) {
                    imageUrl = topCategory.getImageUrl();
                    topCategoryDescription = topCategory.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.image, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, topCategoryDescription);
        }
        // Only a full rebind attaches the card listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.mellatec.android.cachedata.model.TopCategory topCategory = this.mTopCategory;
        // A TopCategoriesViewModel is held as a RefreshableListViewModel, so it must be a subtype
        // of it. A null model drops the click, while a null category is still posted.
        RefreshableListViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.postItem(topCategory);
        }
    }
}
