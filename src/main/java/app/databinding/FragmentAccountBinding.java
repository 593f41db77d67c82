/*
 * Binds a root LinearLayout that includes a toolbar and an account view and has no data variables
 * of its own. Its work is to pass invalidation, lifecycle owner and rebinds down to the two
 * included bindings, toolbar first, and to record their changes in two dirty bits. executeBindings
 * clears every bit and rebinds both children, whichever bits were set.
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

public class FragmentAccountBinding extends AccountFirstViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 the toolbar and 2 the account view. No views are
        // looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar", "account_first_view"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.account_first_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the account binding first, so slot 2 goes before slot 1 here, and
     * swapping them would fail the casts. The 2 is the number of observable slots: toolbar at 0
     * and account view at 1.
     */
    private FragmentAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AccountBinding) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        setContainedBinding(this.accountFirstView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial flag. Both included bindings are invalidated separately
                // because they keep their own flags.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        accountFirstView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding has nothing pending itself.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (accountFirstView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner reaches both includes, so any LiveData they observe follows the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        accountFirstView.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeAccountFirstView(AccountBinding AccountFirstView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in onChangeAccountFirstView, only BR._all marks a bit (0x1 here) and returns true.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar and slot 1 the account view; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeAccountFirstView((AccountBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are only cleared, not read, since both includes are rebound on every pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(accountFirstView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): accountFirstView
        flag 2 (0x4L): null
    flag mapping end*/
}
