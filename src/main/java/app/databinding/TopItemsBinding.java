/*
 * Binds the top-items list layout. It stores a CategoryTopItemViewModel variable and, on a full
 * rebind, attaches a single spacing decoration to the RecyclerView. executeBindings reads and
 * clears the flags under the lock and acts only on the full-rebind bit 0x2. The items bit 0x1 can
 * be set by onChangeItems, but it changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.ui.SpacingItemDecoration;
import app.category.CategoryTopItemViewModel;

import de.mellatec.android.R;

public class TopItemsBinding extends ItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only the title has a fixed id slot (2). The RecyclerView at slot 1 is found by its tag,
        // and the root is slot 0.
        viewIdMap.put(R.id.top_items_title, 2);
    }
    /**
     * 0x1 means items changed and 0x2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * One decoration instance per binding, created with an argument of 16. Because the same object
     * is reused, the remove call in executeBindings finds the copy that was added earlier.
     */
    private final SpacingItemDecoration spacingDecoration = SpacingItemDecoration.create(16);
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public TopItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private TopItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, handled for the items view model in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the list and the root.
        this.listTopItems.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the variable id of items; any other id returns false.
        if (54 == variableId) {
            setItems((CategoryTopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Only stores the variable; none of the bound views depends on it.
    @Override
    public void setItems(@Nullable CategoryTopItemViewModel Items) {
        this.mItems = Items;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((CategoryTopItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1, but executeBindings checks only 0x2, so this bit triggers a rebind pass
     * with no visible effect.
     */
    private boolean onChangeItems(CategoryTopItemViewModel Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Removing before adding keeps exactly one copy attached when a full rebind runs
            // again. Otherwise RecyclerView would stack a second copy and apply the spacing twice.
            this.listTopItems.removeItemDecoration(spacingDecoration);
            this.listTopItems.addItemDecoration(spacingDecoration);
        }
    }
}
