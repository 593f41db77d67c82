/*
 * Binds a LinearLayout root that includes two layouts, a toolbar and a legal first view, and has
 * no variables of its own. It forwards invalidation, the lifecycle owner and binding execution to
 * both child bindings. It reports pending work when its own dirty bits or either child have any,
 * and marks a child's bit when that child reports a whole-object change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.mellatec.android.BR;
import de.mellatec.android.R;

public class ToolbarLegalBindingImpl extends ToolbarLegalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root, at view index 0, includes the toolbar and legal_first_view layouts in binding
        // slots 1 and 2; the size of 3 counts the root's slot too.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar", "legal_first_view"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.legal_first_view});
        sViewsWithIds = null;
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ToolbarLegalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private ToolbarLegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the toolbar slot 0 and the legal view slot 1, which
        // onFieldChange relies on; setContainedBinding attaches each child to this binding as its
        // container.
        super(bindingComponent, root, 2, (LegalFirstViewBinding) bindings[2],
                (ToolbarBinding) bindings[1]);
        setContainedBinding(this.legalFirstView);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are read under the lock, but the children are asked outside it,
            // toolbar first.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.legalFirstView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the bit above the child bits 1 and 2; the children are invalidated as well so
            // that they rebind too.
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.legalFirstView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variableValue) {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeLegalFirstView((LegalFirstViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(
            final ToolbarBinding object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 marks the toolbar and bit 2 in onChangeLegalFirstView marks the legal
                // view; executeBindings clears them together with the root bit.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLegalFirstView(
            final LegalFirstViewBinding object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.legalFirstView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, then each child runs its pending bindings immediately,
            // the toolbar before the legal view.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.legalFirstView);
    }
}
