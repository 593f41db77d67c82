/*
 * Binds a note-list card: an icon, a title, a subtitle, a text view the superclass names price,
 * and a button found by id. For the current NoteList, the NoteListViewModel supplies a display
 * name and three StateFlows (item count, note text, selected count). executeBindings fetches
 * these, registers each flow as an observed local field, and writes plural strings, the icon and
 * the subtitle visibility. Flow emissions and model changes arrive through onFieldChange, which
 * sets dirty bits for another pass. A card click forwards the NoteList to the model's postItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ViewBindings;
import callback.ClickHandler;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import kotlinx.coroutines.flow.StateFlow;
import notes2.NoteListViewHolder;
import notes2.NoteListViewModel;

/**
 * Bits: 0x1 item-count flow, 0x2 note-text flow, 0x4 NoteListViewModel, 0x8 selected-count flow, 0x10
 * noteList, 0x40 full rebind. 0x80 and 0x100 are set in executeBindings.
 */
public class NoteListItemBindingImpl extends NoteListItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by id, at slot 5; slots 0 to 4 are the card and the views
        // located by binding tags.
        sViewsWithIds.put(R.id.btn_more, 5);
    }

    private final CardView cardView;
    private final View.OnClickListener mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x40 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public NoteListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NoteListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 is the item-count flow, 1 the note-text flow, 2 the view model and
        // 3 the selected-count flow, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        // Clears the tags that located these views while mapping; the button was found by id and
        // is left as is.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 19, 16 and 54 route to the three setters; any other id returns false and is reported
        // as not set.
        if (19 == variableId) {
            setNoteList((NoteList) variable);
        } else if (16 == variableId) {
            setNoteStatus((NoteListViewHolder) variable);
        } else if (54 == variableId) {
            setNoteItem((NoteListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoteStatus(NoteListViewHolder NoteStatus) {
        this.noteStatus = NoteStatus;
    }

    @Override
    public void setNoteList(NoteList NoteList) {
        // Bit 0x10 is part of every compute mask (0x54, 0x55, 0x56, 0x5c), because the display
        // name and all three flows are fetched per NoteList.
        this.noteList = NoteList;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setNoteItem(NoteListViewModel NoteItem) {
        // Moves the observable registration in slot 2 to this model; its whole-object changes then
        // return through onNoteChanged and set 0x4.
        updateRegistration(2, NoteItem);
        this.noteItem = NoteItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * @return true if the field is written to the internal data
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below accepts only fieldId 0 and maps its slot to one dirty bit: slot 0 to
        // 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Returning true makes the framework request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((StateFlow) object, fieldId);
            case 1:
                return onSubtitleChanged((StateFlow) object, fieldId);
            case 2:
                return onNoteChanged((NoteListViewModel) object, fieldId);
            case 3:
                return onCountChanged((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onNoteChanged(NoteListViewModel Note, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(StateFlow Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSubtitleChanged(StateFlow Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The fields are copied into locals so one click works on a consistent pair; a null
        // noteItem drops the click, while a null noteList is still passed to postItem.
        NoteList noteList = this.noteList;
        NoteListViewModel noteItem = this.noteItem;
        boolean noteItemJavaLangObjectNull = false;
        noteItemJavaLangObjectNull = (noteItem) != (null);
        if (noteItemJavaLangObjectNull) {
            noteItem.postItem(noteList);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means changes that arrive mid-pass set
            // fresh bits and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        NoteList noteListLocal = this.noteList;
        NoteListViewModel noteItem = this.noteItem;
        String ItemDisplayNamenoteList = null;
        StateFlow count = null;
        Integer NoteListCount = null;
        String titleQuantityString = null;
        StateFlow noteText = null;
        String itemImageImageUrl = null;
        StateFlow selectedCount = null;
        Integer NoteListSelectedCount = null;
        boolean noteListSelectedCountGt0 = false;
        String subtitleQuantityString = null;
        int noteListSelectedCountGtEqualTo1VISIBLEGONE = 0;

        // 0x5f is the union of the four compute masks below.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x54 is full rebind 0x40, noteList 0x10 or view model 0x4; each flow-specific mask
            // adds one flow bit to this base.
            if ((dirtyFlags & 0x54L) != 0L) {
                if (noteItem != null) {
                    ItemDisplayNamenoteList = noteItem.getDisplayName(noteListLocal);
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (noteItem != null) {
                    count = noteItem.observeItemCount(noteListLocal);
                }
                // Re-registers slot 0 with the flow for the current list; a null flow, as when
                // noteItem is null, removes the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, count);
                if (count != null) {
                    NoteListCount = (Integer) count.getValue();
                }
                // The count both selects the plural form and fills the format; a null flow or
                // value unboxes to 0, so the text uses the zero quantity. Example: a count of 3
                // picks the form for 3 and formats it with 3.
                titleQuantityString = title.getResources().getQuantityString(
                        R.plurals.notelist_info_formatted, ViewDataBinding.safeUnbox(NoteListCount), ViewDataBinding.safeUnbox(NoteListCount));
            }
            if ((dirtyFlags & 0x56L) != 0) {
                if (noteItem != null) {
                    noteText = noteItem.observeNoteText(noteListLocal);
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, noteText);
                if (noteText != null) {
                    // The flow's value is taken as a string and later handed to
                    // ViewBindings.loadImage for the icon; it stays null when there is no flow.
                    itemImageImageUrl = (String) noteText.getValue();
                }
            }
            if ((dirtyFlags & 0x5cL) != 0) {
                if (noteItem != null) {
                    selectedCount = noteItem.observeSelectedCount(noteListLocal);
                }
                // Slot 3; an emission sets 0x8 through onCountChanged, and 0x5c = 0x54 | 0x8
                // reruns only this block and the subtitle writes.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, selectedCount);
                if (selectedCount != null) {
                    NoteListSelectedCount = (Integer) selectedCount.getValue();
                }
                subtitleQuantityString = subtitle.getResources().getQuantityString(
                        R.plurals.notelist_info2_formatted, ViewDataBinding.safeUnbox(NoteListSelectedCount), ViewDataBinding.safeUnbox(NoteListSelectedCount));
                noteListSelectedCountGt0 = ViewDataBinding.safeUnbox(NoteListSelectedCount) > 0;
                // 0x100 and 0x80 record which branch was taken and exist only in the local copy,
                // since the shared flags were already cleared.
                if ((dirtyFlags & 0x5cL) != 0) {
                    if (noteListSelectedCountGt0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: 0 or null selected gives GONE, 2 selected gives VISIBLE.
                noteListSelectedCountGtEqualTo1VISIBLEGONE =
                        ((noteListSelectedCountGt0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Only a full rebind attaches the click listener; data changes leave it in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardView.setOnClickListener(mboundView0);
        }
        // Each view write uses the same mask as the value computed for it, so a view is only
        // touched when its inputs may have changed. Example: flags of 0x2 after a note-text
        // emission pass only this test, so only the icon is updated.
        if ((dirtyFlags & 0x56L) != 0) {
            ViewBindings.loadImage(this.icon, itemImageImageUrl);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleQuantityString);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleQuantityString);
            this.subtitle.setVisibility(noteListSelectedCountGtEqualTo1VISIBLEGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The display name from the view model goes into the view the superclass calls price.
            TextViewBindingAdapter.setText(this.price, ItemDisplayNamenoteList);
        }
    }
}
