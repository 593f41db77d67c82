/*
 * Binds a list row whose root container, when clicked, asks a NoteListViewModel to reset its
 * lists. The constructor maps the views, attaches a ClickHandler and marks a full rebind.
 * setViewModel registers the model as observable local field 0 and marks bit 0x1. executeBindings
 * consumes the dirty bits and sets the click listener only for bit 0x2. The click path reads the
 * current view model at click time, so model changes need no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import notes2.NoteListViewModel;

public class ListItemBindingImpl extends ListItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by id get fixed slots 1 and 2 in the bindings array; slot 0 is the root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notelist_add_icon, 1);
        sViewsWithIds.put(R.id.notelist_name, 2);
    }

    private final android.view.View.OnClickListener mCallback0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
     * hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Registers this binding as the callback with source id 1; ClickHandler is a
        // View.OnClickListener, since it is stored in this field.
        mCallback0 = new ClickHandler(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((NoteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NoteListViewModel viewModel) {
        // Moves the observable registration in slot 0 to the new model and drops the old one; a
        // null model just unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NoteListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NoteListViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // A full rebind (0x2) is the only case that touches a view; bit 0x1 alone is cleared
        // without any work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        NoteListViewModel viewModel = this.viewModel;
        // A null view model makes the click a no-op.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.resetLists();
        }
    }
}
