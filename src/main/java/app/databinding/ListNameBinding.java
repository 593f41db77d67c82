/*
 * Maps three views: the root by tag at index 0, the input layout at 1 and the text field at 2. It
 * registers no observables, so no model change ever schedules work. The dirty flags only track
 * whether a first bind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mellatec.android.R;
import notes2.NoteListViewModel;

/**
 * Generated binding of dialog_add_list (the new list's name), as EditListNameBindingImpl is the one of
 * dialog_edit_list_name: it binds no expressions, so only the views and the model are kept.
 */
public class ListNameBinding extends DialogAddListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.inputLayout, 1);
        viewIds.put(R.id.listname, 2);
    }

    /**
     * Starting at -1 makes hasPendingBindings true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ListNameBinding(DataBindingComponent bindingComponent, View root) {
        // 3 counts the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ListNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the edit text at index 2 is passed before its layout at index 1.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(NoteListViewModel model) {
        // Stored without a dirty bit or rebind, because no view reads it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 54 is the only accepted id; any other returns false, so the caller sees it was not
        // applied.
        if (54 == variableId) {
            setModel((NoteListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so nothing can be marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without writing to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
