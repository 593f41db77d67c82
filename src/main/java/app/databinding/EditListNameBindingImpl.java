/*
 * Concrete binding for the list-name edit layout. It maps the root, a text input layout and its
 * edit text, and holds two variables: a NoteList and a NoteListViewModel listener. Both setters
 * only store their value, and executeBindings clears the dirty flags without touching any view.
 * The dirty-flag exchange with the base class still runs: invalidateAll sets a bit and asks for a
 * rebind, and hasPendingBindings reports true until executeBindings clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import notes2.NoteListViewModel;

public class EditListNameBindingImpl extends EditListNameBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Both ids map into a three-slot array whose slot 0 is the root. The constructor passes
        // slot 2 and slot 1 to the base class as the edit text and its layout.
        viewIds.put(R.id.listnameLayout, 1);
        viewIds.put(R.id.listname, 2);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public EditListNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private EditListNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0, the NoteListViewModel, dispatched in onFieldChange.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((NoteListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 sets bit 0 and returns true so the base class schedules a rebind;
     * any other field id is ignored.
     */
    private boolean onNameChanged(NoteListViewModel localField, int fieldId) {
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
        // This only resets the flags, so after a pass runs, hasPendingBindings returns false until
        // the next invalidation.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 33: note list, 54: listener
        if (33 == variableId) {

            setNoteList((NoteList) variable);
        } else if (54 == variableId) {

            setListener((NoteListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoteList(NoteList NoteList) {
        this.noteList = NoteList;
    }

    @Override
    public void setListener(NoteListViewModel Listener) {
        this.listener = Listener;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
