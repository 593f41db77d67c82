/*
 * Binds the noted-entities screen: a swipe-refresh container, an included toolbar, an image, an
 * empty-message container and a list. Two view models feed it: the entity-list model supplies the
 * paged note list, whose postfixed name becomes the toolbar subtitle, plus a busy flag, and the
 * note model supplies a second busy flag. The spinner shows when either flag is true, but the note
 * flag is read only while the entity list is not busy. A pull to refresh calls the fragment's
 * loadUser, so the fragment must be set for a swipe to do anything. Setters and change callbacks
 * OR bits into dirtyFlags, and executeBindings consumes them under the same lock.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.ui.BaseObservableViewModel;
import callback.RefreshHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.ui.notepad.NotedEntitiesFragment;
import de.mellatec.android.userdata.model.NoteList;
import notes2.NotesViewModel;

public class NotedEntitiesBinding extends NotedEntitiesFragmentBinding implements RefreshHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root, slot 0, includes the toolbar into slot 2; id-only views fill slots
        // 3 to 5, and slot 1 is the swipe layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{2},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyMessageContainer, 3);
        sViewsWithIds.put(R.id.notelist_image, 4);
        sViewsWithIds.put(R.id.noted_entities, 5);
    }

    /**
     * Attached only on a full pass (bit 0x80); a refresh comes back through
     * _internalCallbackOnRefresh with source id 1.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    // views
    private final LinearLayout rootLayout2;
    /*
     * Dirty flags:
     * 0x1 note list live data, 0x2 entity list busy, 0x4 note busy, 0x8 toolbar,
     * 0x10 note view model, 0x20 entity list view model, 0x40 fragment, 0x80 all,
     * 0x100 entity list not busy, 0x200 entity list busy
     */
    private long dirtyFlags = -1;

    public NotedEntitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotedEntitiesBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings) {
        // The 6 passed up counts the observed local fields 0 to 5, one per case of onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout) bindings[1]
                , (app.databinding.ToolbarBinding) bindings[2]
        );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        onRefreshListener = new RefreshHandler(this, 1);
        // Replaces the initial -1 with 0x80, so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask in executeBindings, so assigning it forces a full pass; the
     * toolbar keeps its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 12, 36 and 54 go to the fragment, the note view model and the entity-list view model,
     * matching what each setter notifies; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setFragment((de.mellatec.android.ui.notepad.NotedEntitiesFragment) variable);
        } else if (36 == variableId) {
            setNoteViewModel((notes2.NotedEntitiesViewModel) variable);
        } else if (54 == variableId) {
            setEntityListViewModel((NotesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The fragment is not observed and bit 0x40 is in no mask of executeBindings; it is read only
     * when a refresh fires.
     */
    @Override
    public void setFragment(@Nullable de.mellatec.android.ui.notepad.NotedEntitiesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Observed as local field 4; bit 0x10 is inside mask 0xb6, so the busy state is recomputed on
     * the next pass.
     */
    @Override
    public void setNoteViewModel(@Nullable notes2.NotedEntitiesViewModel NoteViewModel) {
        updateRegistration(4, NoteViewModel);
        this.mNoteViewModel = NoteViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Observed as local field 5; bit 0x20 is in both 0xa1 and 0xb6, so the subtitle and the busy
     * state are both recomputed.
     */
    @Override
    public void setEntityListViewModel(@Nullable NotesViewModel EntityListViewModel) {
        updateRegistration(5, EntityListViewModel);
        this.mEntityListViewModel = EntityListViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so LiveData it binds follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registrations: 0 to 2 are LiveData registered in
        // executeBindings, 3 is the toolbar, 4 and 5 the view models set by their setters.
        switch (localFieldId) {
            case 0:
                return onChangeNoteListLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeEntityListBusy((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeNoteBusy((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeToolbarLayout((app.databinding.ToolbarBinding) object, fieldId);
            case 4:
                return onChangeNoteViewModel((notes2.NotedEntitiesViewModel) object, fieldId);
            case 5:
                return onChangeEntityListViewModel((NotesViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoteListLiveData(androidx.lifecycle.LiveData NoteListLiveData, int fieldId) {
        // Only BR._all, a whole-object change, sets a bit in these handlers; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntityListBusy(androidx.lifecycle.LiveData EntityListBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteBusy(androidx.lifecycle.LiveData NoteBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in no mask; the toolbar refreshes itself through executeBindingsOn at the end of
     * each pass.
     */
    private boolean onChangeToolbarLayout(app.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteViewModel(notes2.NotedEntitiesViewModel NoteViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntityListViewModel(NotesViewModel EntityListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during this pass are kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseObservableViewModel noteViewModel = mNoteViewModel;
        NotesViewModel EntityListViewModel = mEntityListViewModel;
        boolean refreshing = false;
        java.lang.String noteListName;
        boolean entityListBusy;

        // 0xb7 is the union of the subtitle mask 0xa1 and the busy mask 0xb6; when none of these
        // bits is set, both results keep their defaults and neither view is touched below.
        if ((dirtyFlags & 0xb7L) != 0) {
            // 0xa1 is note list data 0x1, entity-list view model 0x20 and all 0x80.
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.lifecycle.LiveData noteListLiveData;
                // read entityListViewModel.getNoteListLive()
                if (EntityListViewModel != null) {
                    noteListLiveData = EntityListViewModel.getPagedResultLive();
                } else {
                    noteListLiveData = null;
                }
                // Follows the current paged LiveData at local field 0, so each new value comes
                // back as bit 0x1.
                updateLiveDataRegistration(0, noteListLiveData);
                NoteList noteList = noteListLiveData != null ? (NoteList) noteListLiveData.getValue() : null;

                // read entityListViewModel.getNoteListName(noteList)
                if (EntityListViewModel != null) {
                    // With a null LiveData or value, noteList is null and is passed as such; a
                    // null view model gives a null subtitle.
                    noteListName = EntityListViewModel.postfixedNoteListName(noteList);
                } else {
                    noteListName = null;
                }
            } else {
                noteListName = null;
            }

            // 0xb6 is entity busy 0x2, note busy 0x4, note view model 0x10, entity-list view model
            // 0x20 and all 0x80. A note-side change must re-read the entity-list flag too, because
            // that flag decides whether the note flag is read.
            if ((dirtyFlags & 0xb6L) != 0) {
                androidx.lifecycle.LiveData entityListBusyLiveData;
                // read entityListViewModel.getBusy()
                if (EntityListViewModel != null) {
                    entityListBusyLiveData = EntityListViewModel.getBusy();
                } else {
                    entityListBusyLiveData = null;
                }
                updateLiveDataRegistration(1, entityListBusyLiveData);
                // A null view model, LiveData or value unboxes to false.
                entityListBusy = ViewDataBinding.safeUnbox(entityListBusyLiveData != null ? (Boolean) entityListBusyLiveData.getValue() : null);
                if ((dirtyFlags & 0xb6L) != 0) {
                    // Bits 0x200 and 0x100 exist only on this local copy, never in the field; they
                    // choose whether the note flag is read below.
                    if (entityListBusy) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                entityListBusy = false;
            }
        } else {
            entityListBusy = false;
            noteListName = null;
        }

        boolean noteBusy;
        // the note view model is only read while the entity list is not busy
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: entity list idle and note busy sets 0x100, so noteBusy is true and
            // refreshing becomes true. With the entity list busy, 0x200 is set instead, noteBusy
            // stays false and local field 2 keeps whatever LiveData it observed before.
            androidx.lifecycle.LiveData noteBusyLiveData;
            // read noteViewModel.getBusy()
            if (noteViewModel != null) {
                noteBusyLiveData = noteViewModel.getBusy();
            } else {
                noteBusyLiveData = null;
            }
            // Observed as local field 2, so a note busy change returns as bit 0x4, which lies
            // inside 0xb6.
            updateLiveDataRegistration(2, noteBusyLiveData);
            noteBusy = ViewDataBinding.safeUnbox(noteBusyLiveData != null ? (Boolean) noteBusyLiveData.getValue() : null);
        } else {
            noteBusy = false;
        }

        if ((dirtyFlags & 0xb6L) != 0) {
            // Same result as entityListBusy || noteBusy.
            refreshing = entityListBusy ? true : noteBusy;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only on a full pass; the listener reads the fragment at refresh time, so it need not
            // be reattached.
            this.swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0xb6L) != 0) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Applied only under 0xa1, so a busy-only change leaves the subtitle as it was.
            this.toolbarLayout.setSubtitle(noteListName);
        }
        // Runs the toolbar's pending bindings, including any subtitle set above.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        NotedEntitiesFragment fragment = mFragment;
        // mFragment was copied into a local once so it cannot change between the check and the
        // call; with no fragment the swipe is ignored.
        if (fragment != null) {
            fragment.loadUser();
        }
    }
}
