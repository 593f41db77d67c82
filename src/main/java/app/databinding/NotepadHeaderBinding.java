/*
 * Binds a notepad header that declares no variables. It captures the card, headline and a button
 * by id and passes them to the ButtonViewBinding base. The dirty-flag cycle still runs through
 * invalidateAll and executeBindings, but nothing is bound, so a pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.mellatec.android.R;

public class NotepadHeaderBinding extends ButtonViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notepad_header_card, 1);
        sViewsWithIds.put(R.id.notepad_header_headline, 2);
        sViewsWithIds.put(R.id.btn_notepad_bestpreis, 3);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public NotepadHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotepadHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots are needed. The base receives the slot 3 button, the slot 1
        // card and the slot 2 headline in that order.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 only marks a pending pass; no view depends on it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No observables are registered, so every notification returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
