/*
 * Binds a note-list screen to a NoteListViewModel. The model's busy LiveData drives the
 * swipe-refresh spinner, its list-count LiveData fills the empty-state text with a plural string,
 * and the buttons and pull-to-refresh call back into the model. Setters and observer callbacks
 * only OR bits into dirtyFlags under the instance lock and request a rebind; executeBindings later
 * takes and clears those bits and updates just the views whose inputs changed. Bit 0x1 is the busy
 * LiveData, 0x2 the count LiveData, 0x4 the model itself and 0x8 a full invalidation. An included
 * toolbar binding is carried along for lifecycle, pending checks and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callback.ClickHandler;
import callback.RefreshHandler;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout;
import notes2.NoteListViewModel;

public class NotepadListBinding extends NoteListFragmentBinding implements ClickHandler.Listener, RefreshHandler.Listener {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Root view slot 0 contains the toolbar include at slot 5, and slots 6 and 7 are found by
        // view id instead of by tag, giving 8 slots in total.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.noteListsContainer, 6);
        viewIdMap.put(R.id.noteLists, 7);
    }

    private final ToolbarBinding toolbarBinding;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener deleteClickListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, read and written only inside synchronized (this) so that setters,
     * observer callbacks and binding passes don't lose each other's bits.
     */
    private long dirtyFlags;

    public NotepadListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 8 views and includes in slot order, which
        // the private constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private NotepadListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
            (Button) bindings[3],
            (FloatingActionButton) bindings[4],
            (RecyclerView) bindings[7],
            (ConstraintLayout) bindings[6],
            (TextView) bindings[2],
            (ScrollChildSwipeRefreshLayout) bindings[1]);

        // -1 marks every bit until invalidateAll at the end of the constructor replaces it with
        // the full-invalidation bit 0x8.
        dirtyFlags = -1;

        // Tags that mapBindings used to find these views are cleared once the views are resolved.
        addButton.setTag(null);
        addFab.setTag(null);
        toolbarBinding = (ToolbarBinding) bindings[5];
        setContainedBinding(toolbarBinding);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        emptyText.setTag(null);
        refreshLayout.setTag(null);

        setRootTag(root);
        // Callback ids 2 and 3 let onClick tell the add button and the FAB apart; id 1 belongs to
        // the refresh callback.
        addClickListener = new ClickHandler(this, 2);
        deleteClickListener = new ClickHandler(this, 3);
        refreshListener = new RefreshHandler(this, 1);
        invalidateAll();
    }

    /**
     * A BR._all notification from the observed model sets bit 0x4, so the next pass fetches both
     * LiveData sources from it again. Other property ids return false and request no rebind.
     */
    private boolean onViewModelChanged(NoteListViewModel model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the busy LiveData sets 0x1, which falls inside the 0xD mask that re-reads
     * loading.
     */
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change of the count LiveData sets 0x2, which falls inside the 0xE mask that rebuilds the
     * count text.
     */
    private boolean onItemCountChanged(LiveData<Integer> itemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int callbackId) {
        // The model is read once into a local. With no model set, a pull does nothing.
        NoteListViewModel model = viewModel;
        if (model != null) {
            model.refresh(null);
        }
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Each button id forwards to resetLists on the current model. Nothing happens while no
        // model is set, and unknown ids are ignored.
        switch (callbackId) {
            case 2:
                NoteListViewModel model = viewModel;
                if (model != null) {
                    model.resetLists();
                }
                return;
            case 3:
                NoteListViewModel model2 = viewModel;
                if (model2 != null) {
                    model2.resetLists();
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean loading;
        int itemCount = 0;
        String listCountPlural;
        // Taking and zeroing the bits under the lock means changes that arrive during this pass
        // set fresh bits and get a pass of their own.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoteListViewModel model = viewModel;
        boolean countMissing;
        Integer itemCountObj;

        if ((dirtyFlags & 0xFL) != 0) {
            // 0xD is full invalidation, a model change or a busy change. For example, a lone count
            // change (0x2) skips this, leaves loading false, and because the same mask guards
            // setRefreshing below, leaves the spinner alone.
            if ((dirtyFlags & 0xDL) != 0) {
                LiveData<Boolean> loadingLiveData = null;
                if (model != null) {
                    loadingLiveData = model.getBusy();
                }
                // Re-registering slot 0 moves the observer to the current model's busy LiveData,
                // or drops it when there is none, so later changes come back through
                // onLoadingChanged.
                updateLiveDataRegistration(0, loadingLiveData);
                // safeUnbox turns a null value or a missing LiveData into false.
                loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
            } else {
                loading = false;
            }
            // 0xE is full invalidation, a model change or a count change.
            long bindingFlag = dirtyFlags & 0xEL;
            if (bindingFlag != 0) {
                LiveData<Integer> itemCountLiveData = null;
                if (model != null) {
                    itemCountLiveData = model.getListCountLive();
                }

                // Slot 1 is re-pointed at the current count LiveData the same way slot 0 is for
                // busy.
                updateLiveDataRegistration(1, itemCountLiveData);
                itemCountObj = (itemCountLiveData != null ? itemCountLiveData.getValue() : null);
                countMissing = itemCountObj == null;
                if (bindingFlag != 0) {
                    dirtyFlags |= countMissing ? 0x20L : 0x10L;
                }
            } else {
                countMissing = false;
                itemCountObj = null;
            }
        } else {
            countMissing = false;
            itemCountObj = null;
            loading = false;
        }

        if ((dirtyFlags & 0xEL) == 0) {
            listCountPlural = null;
        } else {
            // A missing count is shown as zero
            if (!countMissing) {
                itemCount = itemCountObj;
            }
            emptyText.getResources().getQuantityString(R.plurals.list_count, itemCount, itemCount);
            // The count is used both as the quantity that picks the plural form for the current
            // locale and as the format argument filled into that form.
            listCountPlural = emptyText.getResources().getQuantityString(R.plurals.list_count, itemCount, itemCount);
        }

        // Listeners and the toolbar subtitle depend on no input, so they are set only on full
        // invalidation (0x8).
        if ((0x8L & dirtyFlags) != 0) {
            addButton.setOnClickListener(addClickListener);
            addFab.setOnClickListener(deleteClickListener);

            toolbarBinding.setSubtitle(this.getRoot().getResources().getString(R.string.page_notepad));

            refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            TextViewBindingAdapter.setText(emptyText, listCountPlural);
        }

        if (((dirtyFlags & 0xDL)) != 0) {
            refreshLayout.setRefreshing(loading != false);
        }

        // Runs the toolbar's own pending bindings in this same pass, so the subtitle set above is
        // applied now.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setNoteListModel(NoteListViewModel model) {
        // Slot 2 observes the model so its BR._all notifications reach onViewModelChanged; bit 0x4
        // then refetches both LiveData sources on the next pass.
        updateRegistration(2, model);
        viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Id 54 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included toolbar counts as pending for this binding as well.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x8 lies inside both the 0xD and 0xE masks, so this
            // bit alone recomputes every view.
            dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 busy LiveData, 1 count LiveData, 2 the
        // model.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onItemCountChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onViewModelChanged((NoteListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 54 is known here; other ids return false so the caller knows the variable isn't
        // part of this layout.
        if (54 == variableId) {
            setNoteListModel((NoteListViewModel) variable);
            return true;
        }
        return false;
    }
}
