/*
 * Binds a suggestion item to a card: the suggestion's name goes to the label, its image address to
 * the icon, and a click on the card hands the suggestion to the category view model's selectItem.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views the set bits touch.
 * Bit 0x1 is the category, 0x2 the suggestion and 0x4 a full rebind, which is also the only case
 * that attaches the click listener.
 */
package app.databinding;

import android.view.View;

import de.mellatec.android.BR;

public class ImageCardBinding
        extends ItemSuggestCategoryBinding
        implements callback.ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final android.util.SparseIntArray VIEWS;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener callback;

    static {
        INCLUDES = null;
        VIEWS = null;
    }

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the root's tags: the card at 0, the icon at 1 and the
        // label at 2. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setSuggestion((app.model.ItemData) variable);
        }
        else if (54 == variableId) {
            setCategory((app.search3.SearchSuggestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(app.model.ItemData Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCategory(app.search3.SearchSuggestViewModel Category) {
        // Registers the category in observed slot 0, so its change notifications reach
        // onCategoryChanged through onFieldChange.
        updateRegistration(0, Category);
        this.mCategory = Category;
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
                return onCategoryChanged((app.search3.SearchSuggestViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCategoryChanged(app.search3.SearchSuggestViewModel Category, int fieldId) {
        // Only a whole-object notification marks the category dirty. Any single-property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ItemData suggestion = this.mSuggestion;
        java.lang.String suggestionLabel = null;
        java.lang.String suggestionImageUrl = null;

        // 0x6 means the suggestion changed or a full rebind is due. A category change alone gives
        // 0x1, and 0x1 & 0x6 is 0, so no view is written; the category is read only when the card
        // is clicked.
        if ((dirtyFlags & 0x6L) != 0) {

                if (suggestion != null) {
                    // read suggestion.label
                    suggestionLabel = suggestion.getName();
                    // read suggestion.imageUrl
                    suggestionImageUrl = suggestion.getImage();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null suggestion leaves the URL and the label null, and both are still passed on to
            // the image loader and setText.
            app.ui.dialog.ViewBindings.loadImage(this.icon, suggestionImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, suggestionLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.model.ItemData suggestion = this.mSuggestion;
        app.search3.SearchSuggestViewModel category = this.mCategory;
        // A null suggestion is still passed on; only a missing category skips the call.
        if (category != null) {
            category.selectItem(suggestion);
        }
    }
}
