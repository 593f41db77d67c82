/*
 * Binds one suggestion card that shows a SuggestItem's image and name and sends taps to a
 * SearchSuggestViewModel. The item (bit 0x2) drives the views. The view model (bit 0x1) is
 * registered as an observable but read only on tap, so its changes alone update no view. A full
 * invalidation (bit 0x4) also installs the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import app.search3.SearchSuggestViewModel;
import app.model.SuggestItem;
import de.mellatec.android.BR;

public class SuggestQueryItemBinding extends ItemSuggestProductBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes or id-only views; the card, image and name are the three tagged
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    /**
     * Created once with source id 1; a tap on the card arrives in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    public SuggestQueryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestQueryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, holds the suggest view model.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the three views.
        this.cardView.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickHandler(this, 0x1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 takes the SuggestItem and 54 the suggest view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setProductViewModel((SuggestItem) variable);
        }
        else if (54 == variableId) {
            setSuggestViewModel((SearchSuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is not observed, so only assigning an item refreshes the image and name.
     */
    @Override
    public void setProductViewModel(SuggestItem ProductViewModel) {
        this.mProductViewModel = ProductViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Registering in slot 0 lets the view model's whole-object notifications reach
     * onChangeSuggestion.
     */
    @Override
    public void setSuggestViewModel(SearchSuggestViewModel SuggestViewModel) {
        updateRegistration(0, SuggestViewModel);
        this.mSuggestViewModel = SuggestViewModel;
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
                return onChangeSuggestion((SearchSuggestViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts; a notification for a single property is ignored.
     */
    private boolean onChangeSuggestion(SearchSuggestViewModel Suggestion, int fieldId) {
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
        String productViewModelGetImageUrl = null;
        SuggestItem productViewModel = mProductViewModel;
        String productViewModelGetName = null;

        // 0x6 covers a new item or a full invalidation. With a null item both strings stay null,
        // and those nulls are passed to the image loader and text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (productViewModel != null) {
                    productViewModelGetImageUrl = productViewModel.getImage();
                    productViewModelGetName = productViewModel.getName();
                }
        }
        // The listener is attached only on a full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.productImage, productViewModelGetImageUrl);
            TextViewBindingAdapter.setText(this.productName, productViewModelGetName);
        }
    }

    /**
     * Both fields are read at tap time, so selectItem gets the current item, possibly null.
     * Nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SuggestItem productViewModel = mProductViewModel;
        SearchSuggestViewModel suggestViewModel = mSuggestViewModel;
        if (suggestViewModel != null) {
            suggestViewModel.selectItem(productViewModel);
        }
    }
}
