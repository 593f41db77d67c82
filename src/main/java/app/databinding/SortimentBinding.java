/*
 * Holds a title TextView and a RecyclerView found by id, and keeps a SortimentViewModel in the
 * viewModel field without writing it to any view, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;
import de.mellatec.android.R;

public class SortimentBinding extends RecyclerTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both views carry ids but no binding expressions. They fill slots 1 and 2, and the
        // superclass receives them in the order list, then title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortiment_title, 1);
        sViewsWithIds.put(R.id.sortiment_list, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SortimentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SortimentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Sets only the full-invalidate bit, 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((de.mellatec.android.ui.sortiment.SortimentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change sets 0x1. No branch reads it, because executeBindings writes nothing.
     */
    private boolean onChangeModel(de.mellatec.android.ui.sortiment.SortimentViewModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The only accepted id is 54. Any other id returns false.
        if (54 == variableId) {
            setModel((de.mellatec.android.ui.sortiment.SortimentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model. There is no registration, no dirty bit and no rebind request, so
     * later changes to the model do not reach onChangeModel through this setter.
     */
    public void setModel(@Nullable de.mellatec.android.ui.sortiment.SortimentViewModel Model) {
        this.viewModel = Model;
    }

    /**
     * Clearing the flags is all this pass does, and it makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
