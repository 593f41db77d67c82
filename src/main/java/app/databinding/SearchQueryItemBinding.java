/*
 * Binds a search-query item whose single String variable is given to ViewBindings.loadImage for
 * the thumbnail icon. Setting the label, or invalidating everything, marks a dirty bit and
 * requests a rebind. executeBindings then reloads the image when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ViewBindings;

public class SearchQueryItemBinding extends DialogEuLabelImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the label and 0x2 a full invalidation; executeBindings tests both with mask 0x3.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ImageView searchThumbnailIcon;

    public SearchQueryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchQueryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots, since a String cannot be observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchThumbnailIcon = (ImageView) bindings[1];
        this.searchThumbnailIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 18 is the label; any other id is reported as not handled.
        if (18 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing is registered for the String, so only a new call to this setter triggers a reload.
     */
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null label is passed to loadImage as is.
        String label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindings.loadImage(this.searchThumbnailIcon, label);
        }
    }
}
