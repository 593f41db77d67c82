/*
 * Binds a small notepad panel, made of a button, a list and a title, to a NotedEntitiesViewModel.
 * A button click asks the view model to reload, and a full invalidation attaches that click
 * listener and a spacing decoration to the list. The view model is read at click time, not during
 * binding, and executeBindings acts only on the 0x2 bit that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.BR;

public class NotepadSliderBinding extends ButtonRecyclerBinding implements callback.ClickHandler.Listener {
    /**
     * There are no included layouts. Four slots hold the root (0), the button (1), the list (2)
     * and the title found by id (3).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.notepad_slider_title, 3);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One decoration instance per binding, built with the argument 16; holding it in a field lets
     * each pass remove exactly the instance it added.
     */
    private final app.account.ui.SpacingItemDecoration spacingDecoration = new app.account.ui.SpacingItemDecoration(16);

    public NotepadSliderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotepadSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the view model under id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notepadList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        // Runs after mCallback1 is built, since the first pass installs it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment leaves only 0x2, the one bit executeBindings tests.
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
        // Only variable id 54 is accepted; other ids return false and change nothing.
        if (54 == variableId) {
            setViewModel((notes2.NotedEntitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable notes2.NotedEntitiesViewModel ViewModel) {
        // Observed as local field 0, so whole-object changes reach onChangeViewModel and set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((notes2.NotedEntitiesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(notes2.NotedEntitiesViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // sourceId is not checked because only one ClickHandler (id 1) is attached; clicks do
        // nothing until a view model is set.
        notes2.NotedEntitiesViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only when the full-invalidate bit is set. Each run replaces the one
        // decoration of the list.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback1);
            // Removing before adding keeps a single copy of the instance on the list, however many
            // full invalidations run.
            this.notepadList.removeItemDecoration(spacingDecoration);
            this.notepadList.addItemDecoration(spacingDecoration);
        }
    }
}
