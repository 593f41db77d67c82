/*
 * Binds a footer row whose only bound value is the arrow image, chosen from the expanded flag.
 * setExpanded stores the flag, marks it dirty and requests a rebind. invalidateAll, called at the
 * end of construction, marks the first full pass. executeBindings takes and clears the flags under
 * the lock, then sets the up or down arrow if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

/**
 * Binding of tools_footer: the divider, the title and the arrow, which points up while the footer
 * is expanded. Bit 0x1 is expanded, 0x2 the first full pass.
 */
public class ToolsFooterBindingImpl extends ToolsFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ToolsFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 the divider, 2 the title and 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the arrow, divider and title in that order, so slots 3, 1 and 2 are
        // passed out of index order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (View) bindings[1],
                (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrowIcon.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since it has no included layouts to ask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false here, so the expanded flag cannot be set through setVariable.
        return false;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The field is written before the flag is set under the lock, so a pass that then sees bit
        // 0x1 reads the new value.
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setExpanded(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // ico_arrow_up is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.arrowIcon.setImageResource(mExpanded ? R.drawable.ico_arrow_up : R.drawable.ico_arrow_down);
        }
    }
}
