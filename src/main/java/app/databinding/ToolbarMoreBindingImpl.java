/*
 * Binds a layout whose root LinearLayout holds two included layouts, and binds nothing of its own
 * beyond driving them. The public constructor maps three view slots, and the private one unpacks
 * them and registers both included bindings as contained. It then ends with invalidateAll, which
 * marks this binding and both children dirty and requests a rebind. executeBindings clears the
 * flags and runs each child's pending bindings in turn, toolbar first. Pending state and the
 * lifecycle owner are both passed down to the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.R;

/**
 * Binding of fragment_more: the toolbar and the more menu (more_first_view) included in a
 * LinearLayout, like fragment_legal's ToolbarLegalBindingImpl. No variables; bits 1 and 2 are the
 * included bindings, 4 the full rebind.
 */
public class ToolbarMoreBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The table has three entries, matching the three slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under view 0, the root, and land in slots 1 and 2; the constructor
        // reads bindings[1] and bindings[2] by these same numbers.
        sIncludes.setIncludes(0, new String[]{"toolbar", "more_first_view"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.more_first_view});
    }

    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final MoreMenuBindingBase moreFirstView;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ToolbarMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, 0 and 1, that onFieldChange accepts.
        super(bindingComponent, root, 2);
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.moreFirstView = (MoreMenuBindingBase) bindings[2];
        setContainedBinding(this.moreFirstView);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags set, a change still pending in either child keeps this binding
        // reported as pending.
        return this.toolbar.hasPendingBindings() || this.moreFirstView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.moreFirstView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 with fieldId 0 are handled; anything else returns false, so no rebind
        // is scheduled.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.moreFirstView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, and both children are run on every pass
            // whatever bits were set.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.moreFirstView);
    }
}
