/*
 * Binds the choose-note-list dialog: a root ConstraintLayout, a button, a text label and an
 * included row binding, plus ten values set by id or by setter. Each setter stores its value,
 * marks one dirty bit under the lock, notifies the property id and asks for a rebind.
 * executeBindings later snapshots and clears the bits and only updates the views driven by the
 * label and the initial flag. A click goes through mCallback1 to _internalCallbackOnClick, which
 * passes all ten stored values and the adapter's current selection to the view model's addEntity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import notes2.NoteListSelectionAdapter;
import notes2.NotesViewModel;

public class DialogChooseNotelistBinding extends ChooseNoteListBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all: 0 is the root, 3 the included add_notelist_row binding, 4
        // to 6 views looked up by id, and 1 and 2 the TextView and Button the constructor casts.
        // The count here must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"add_notelist_row"},
            new int[] {3},
            new int[] {R.layout.add_notelist_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseNoteListLabel, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.noteLists, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This is built once in the constructor with source id 1 and this binding as the callback,
     * then attached to mboundView2 on the first executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public DialogChooseNotelistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array indexes decide which view lands in which superclass field, so they must follow the
     * slot layout in the static block. The 2 is the number of observable slots: option at 0 and
     * header at 1.
     */
    private DialogChooseNotelistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ListItemBinding) bindings[3]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[6]
            , (View) bindings[5]
            );
        // Links the included header binding to this one before the first rebind, so
        // executeBindingsOn can rebind it from here.
        setContainedBinding(this.header);
        // Clears the tags these views carried from the layout once they have been mapped.
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind by replacing the all-ones starting value of mDirtyFlags
        // with the single initial flag 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 0x800 is kept, so the next executeBindings reattaches the click listener and
        // rewrites the label text, since 0x800 lies inside 0x804. The header is invalidated on its
        // own because it keeps separate flags.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any of its own dirty bits is set or if the included header
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id leaves every field unchanged and returns false. A value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setLabel((String) variable);
        }
        else if (34 == variableId) {
            setNoteList((NoteListSelectionAdapter) variable);
        }
        else if (20 == variableId) {
            setNameText((String) variable);
        }
        else if (35 == variableId) {
            setOption((NotesViewModel) variable);
        }
        else if (27 == variableId) {
            setRating((java.lang.Float) variable);
        }
        else if (28 == variableId) {
            setSortText((String) variable);
        }
        else if (22 == variableId) {
            setDescriptionText((String) variable);
        }
        else if (26 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setDateText((String) variable);
        }
        else if (23 == variableId) {
            setNoteListId((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Label is the only value whose bit (0x4) executeBindings tests, so this is the only setter
     * that leads to a view update: dirty 0x4 & 0x804 != 0, so mboundView3's text is rewritten.
     */
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Like every setter here except setLabel and setOption, this one stores the value and sets a
     * bit that executeBindings does not test. The value only matters when the button is clicked.
     */
    @Override
    public void setNoteList(@Nullable NoteListSelectionAdapter NoteList) {
        this.mNoteList = NoteList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setNameText(@Nullable String NameText) {
        this.mNameText = NameText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * updateRegistration(0, …) swaps the observed object in slot 0 before the field changes, so
     * later notifications from the new view model reach onFieldChange case 0.
     */
    @Override
    public void setOption(@Nullable NotesViewModel Option) {
        updateRegistration(0, Option);
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable java.lang.Float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSortText(@Nullable String SortText) {
        this.mSortText = SortText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable String DescriptionText) {
        this.mDescriptionText = DescriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDateText(@Nullable String DateText) {
        this.mDateText = DateText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setNoteListId(@Nullable java.lang.Long NoteListId) {
        this.mNoteListId = NoteListId;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included header, so its bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and reports a change; property-specific
     * ids return false. onChangeHeader does the same with bit 0x2.
     */
    private boolean onChangeOption(NotesViewModel Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ListItemBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by observable slot: 0 is the option registered in setOption and 1 is the header.
     * Other slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((NotesViewModel) object, fieldId);
            case 1 :
                return onChangeHeader((ListItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during the bind marks a
        // fresh set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        // The listener is attached only on the initial pass; later passes keep the same
        // mCallback1.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // 0x804 covers both the label bit and the initial flag, so the text is written on the
        // first bind even before setLabel is called.
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, label);
        }
        // The included header is rebound last, after this layout's own views.
        executeBindingsOn(header);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.lang.String label = mLabel;
        NoteListSelectionAdapter noteList = mNoteList;
        java.lang.String nameText = mNameText;
        NotesViewModel option = mOption;
        java.lang.Float rating = mRating;
        java.lang.String sortText = mSortText;
        java.lang.String descriptionText = mDescriptionText;
        java.lang.Integer count = mCount;
        java.lang.String dateText = mDateText;
        java.lang.Long noteListId = mNoteListId;

        boolean optionAndNoteList = false;

        // The click does nothing unless both the option view model and the adapter are set.
        // sourceId is not checked because mCallback1 is the only click callback.
        optionAndNoteList = (option != null) && (noteList != null);
        if (optionAndNoteList) {
            // The selection is read at click time, not at bind time, so it reflects the adapter's
            // state at the moment of the click.
            NoteList selectedNoteList = noteList.getCurrentSelection();
            // The other values may still be null; they are passed as they are, in this fixed
            // order, to addEntity.
            option.addEntity(noteListId
                , sortText
                , label
                , nameText
                , rating
                , dateText
                , selectedNoteList
                , count
                , descriptionText
                );
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): header
        flag 2 (0x4L): label
        flag 3 (0x8L): noteList
        flag 4 (0x10L): nameText
        flag 5 (0x20L): rating
        flag 6 (0x40L): sortText
        flag 7 (0x80L): descriptionText
        flag 8 (0x100L): count
        flag 9 (0x200L): dateText
        flag 10 (0x400L): noteListId
        flag 11 (0x800L): null
    flag mapping end*/
}
