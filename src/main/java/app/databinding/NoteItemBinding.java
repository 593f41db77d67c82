/*
 * Binds a note-list row to a NoteList, a NoteListViewModel and a selected flag. The title shows a
 * label StateFlow obtained from the view model, the icon loads the string from a second StateFlow,
 * and selection sets the row background and badge visibility. Setters and change callbacks set
 * bits in dirtyFlags and request a rebind; executeBindings snapshots and clears those bits, then
 * touches only the views whose inputs changed. The view model and both flows are observed in slots
 * 0 to 2, so an emission from one flow reruns only its own part.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.dialog.ViewBindings;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.NoteList;
import kotlinx.coroutines.flow.StateFlow;
import notes2.NoteListViewModel;

public class NoteItemBinding extends ItemNotelistSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    /**
     * Root row view taken from slot 0; its background follows the selected flag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1L;

    public NoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the icon, 2 the title and 3 the badge; there are no
        // included layouts or extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private NoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observable slots match onFieldChange: 0 is the label flow, 1 the view model
        // and 2 the note-text flow.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 label flow, 0x2 view model, 0x4 note-text flow, 0x8 noteList,
                // 0x10 selected, 0x20 full refresh. Setting only 0x20 still passes every mask in
                // executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (33 == variableId) {
            setNoteList((NoteList) variable);
        }
        else if (54 == variableId) {
            setViewModel((NoteListViewModel) variable);
        }
        else if (47 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNoteList(@Nullable NoteList noteList) {
        // Sets bit 0x8, which is part of both the title mask and the icon mask, so both flows are
        // requested again for the new list.
        this.noteList = noteList;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NoteListViewModel viewModel) {
        // Moves observation of slot 1 to the new model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StateFlow) object, fieldId);
            case 1 :
                return onViewModelChanged((NoteListViewModel) object, fieldId);
            case 2 :
                return onSubtitleChanged((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(StateFlow labelFlow, int fieldId) {
        // Only a whole-object change counts. Returning true tells the framework to schedule a
        // rebind, which then refreshes the title through mask 0x2b.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(NoteListViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 flow emissions set 0x4, which only the icon mask 0x2e includes.
     */
    private boolean onSubtitleChanged(StateFlow imageFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that fires during this pass
            // sets fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteList noteList = this.noteList;
        NoteListViewModel viewModel = this.viewModel;
        boolean selected = this.selected;
        int backgroundColor = 0;
        String imageUrl = null;
        String label;

        // 0x2f is the union of the title mask 0x2b and the icon mask 0x2e, so a change to selected
        // alone skips both flow reads. Example: after setSelected(true) the snapshot is 0x10; 0x10
        // & 0x2f is 0, label stays null, and only the background and badge block runs.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2bL) != 0) {
                StateFlow labelFlow;
                if (viewModel != null) {
                    // A new flow is requested on every pass where viewModel, noteList or a full
                    // refresh is dirty. A null model yields no flow and therefore a null label.
                    labelFlow = viewModel.observeLabel(noteList);
                } else {
                    labelFlow = null;
                }
                // Registers the flow in slot 0 so that its emissions set bit 0x1 and rerun this
                // block.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, labelFlow);
                // read viewModel.observeLabel(noteList).getValue()
                if (labelFlow != null) {
                    label = (String) labelFlow.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            // Runs when the view model, noteList, the slot 2 flow or a full refresh is dirty; with
            // a null model imageUrl stays null.
            if ((dirtyFlags & 0x2eL) != 0) {
                StateFlow imageFlow;
                if (viewModel != null) {
                    imageFlow = viewModel.observeNoteText(noteList);
                } else {
                    imageFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, imageFlow);
                // read viewModel.observeNoteText(noteList).getValue()
                if (imageFlow != null) {
                    imageUrl = (String) imageFlow.getValue();
                }
            }
        } else {
            label = null;
        }
        // 0x30 covers selected or a full refresh.
        long selectedFlags = dirtyFlags & 0x30L;
        int badgeVisibility;
        // Example: selected true gives the gray_bg color and VISIBLE, while false gives white and
        // GONE, with the color read through rootLayout.
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                if (selected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read selected ? gray_bg : white
            int colorFromResource = getColorFromResource(rootLayout, selected ? R.color.gray_bg : R.color.white);
            // read selected ? View.VISIBLE : View.GONE
            badgeVisibility = selected ? View.VISIBLE : View.GONE;
            backgroundColor = colorFromResource;
        } else {
            badgeVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The color is wrapped in a drawable before it becomes the background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.badge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // The value of the note-text flow is passed as the image argument; a null string
            // reaches loadImage unchanged.
            ViewBindings.loadImage(this.icon, imageUrl);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // A null label clears the title text.
            TextViewBindingAdapter.setText(this.title, label);
        }
    }
}
