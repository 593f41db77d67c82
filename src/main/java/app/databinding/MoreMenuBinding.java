/*
 * Binds the more-menu layout, which has no variables or expressions. It only hands ten views, nine
 * buttons and one plain view, to the base class as fields. mapBindings finds them through the
 * VIEWS id table. executeBindings has nothing to update, so it just clears the pending flag.
 */
package app.databinding;

import android.view.View;

public class MoreMenuBinding
        extends MoreMenuBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final android.util.SparseIntArray VIEWS;

    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        // Each layout id maps to a slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 10 and the array needs 11 entries.
        VIEWS = new android.util.SparseIntArray();
        VIEWS.put(de.mellatec.android.R.id.more_first_view_card, 1);
        VIEWS.put(de.mellatec.android.R.id.btn_more_login, 2);
        VIEWS.put(de.mellatec.android.R.id.btn_more_account, 3);
        VIEWS.put(de.mellatec.android.R.id.btn_more_categories, 4);
        VIEWS.put(de.mellatec.android.R.id.btn_more_compare, 5);
        VIEWS.put(de.mellatec.android.R.id.btn_more_scan, 6);
        VIEWS.put(de.mellatec.android.R.id.btn_more_scan_historie, 7);
        VIEWS.put(de.mellatec.android.R.id.btn_more_settings, 8);
        VIEWS.put(de.mellatec.android.R.id.btn_more_ratings, 9);
        VIEWS.put(de.mellatec.android.R.id.btn_more_legal, 10);
    }

    public MoreMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS));
    }

    private MoreMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed slots, onFieldChange always returns false. The casts follow the base
        // class's parameter order, not slot order; for example, slot 3 (account) comes first and
        // slot 1 (the first card view) last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, and it just marks that a pass is pending.
            mDirtyFlags = 0x1L;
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
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
