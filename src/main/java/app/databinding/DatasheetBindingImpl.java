/*
 * Concrete binding for the datasheet fragment. After mapping the inflated views, each rebind puts
 * the query string into the included toolbar's title; a full rebind also sets the toolbar subtitle
 * and the list's spacing decoration. Setters and change callbacks only set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and updates
 * only what they mark. The toolbar is a nested binding, so pending-work checks, invalidation, the
 * lifecycle owner and execution are all passed on to it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ui.SpacingItemDecoration;
import de.mellatec.android.R;

public class DatasheetBindingImpl extends FragmentDatasheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0, the root, includes the toolbar layout, and that layout's binding goes into slot
        // 2 of the four mapped slots.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {2},
                new int[] {R.layout.toolbar});
        viewIds = new android.util.SparseIntArray();
        // The header card is found by its id and placed in slot 3, which the constructor passes to
        // the base class as emptyView.
        viewIds.put(R.id.data_sheet_header_card, 3);
    }

    private final ConstraintLayout rootLayout;
    // bit 0: toolbar, bit 1: query, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(16);

    public DatasheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private DatasheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the toolbar binding, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (View) bindings[3]
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[2]
        );
        this.datasheetList.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding localField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String item = mQuery;
        long dirtyFlagsAndItem = 6L & dirtyFlags;

        if ((dirtyFlags & 4L) != 0) {
            // Removing the decoration first stops repeated full rebinds from adding the same
            // decoration to the list more than once.
            datasheetList.removeItemDecoration(spacingDecoration);
            datasheetList.addItemDecoration(spacingDecoration);
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.data_sheet));
        }
        // Mask 6 covers the query bit and the full-rebind bit. For example, after only setQuery
        // the flags are 2, so the title updates while the decoration and subtitle are left alone.
        if (dirtyFlagsAndItem != 0) {
            toolbar.setTitle(item);
        }
        // Runs the toolbar's own pending bindings after its title and subtitle have been set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 43: query variable id
        if (43 == variableId) {

            setQuery((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuery(String Query) {
        this.mQuery = Query;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in. Bit 2 alone is enough, because the
            // title check with mask 6 also fires on it.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }
}
