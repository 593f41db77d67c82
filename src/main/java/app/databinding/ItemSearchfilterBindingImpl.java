/*
 * Binds one search-filter row from three variables: a SearchFilter, a SearchFilterViewModel
 * selection and a LiveData<Boolean> that enables or disables the row. The row has a card with the
 * filter name, a summary, a check icon, a tooltip button and a disabled icon. Each setter and each
 * observed change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. Card and
 * tooltip clicks go through two ClickHandler listeners into _internalCallbackOnClick, which calls
 * the selection model with the current filter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilter;
import app.search.SearchFilterViewModel;

public class ItemSearchfilterBindingImpl extends ItemSearchfilterBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits: 0x1 enabled LiveData, 0x2 selection, 0x4 search filter, 0x8 full
     * rebind. The value starts at -1, with every bit set, so the binding counts as pending until
     * the constructor's invalidateAll narrows it to 0x8. Every read and write of it happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the card and mCallback2 the tooltip button; their ids 1 and 2 pick the
     * branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    public ItemSearchfilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the six views of the layout into an array indexed 0 to 5, and the
        // private constructor casts them in that index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchfilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots: slot 0 holds the enabled LiveData and slot 1
        // the selection model, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (CardView) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            );
        this.card.setTag(null);
        this.name.setTag(null);
        this.checkIcon.setTag(null);
        this.summary.setTag(null);
        this.tooltip.setTag(null);
        this.disabledIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings binds every view and
        // attaches the tooltip listener, which is only done under 0x8.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((SearchFilterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Boolean> ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, marks the enabled bit; any other
            // property id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(SearchFilterViewModel Selection, int fieldId) {
        switch (fieldId) {
            // A whole-object notification from the selection model marks 0x2, so the check icon
            // and summary are recomputed; specific property ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFilter searchFilter = mSearchFilter;
        LiveData<Boolean> viewModel = mViewModel;
        SearchFilterViewModel selection = mSelection;
        int disabledIconVisibility = View.GONE;
        boolean enabled = false;
        int tooltipVisibility = 0;
        String viewModelSummary = null;
        Drawable checkDrawable = null;
        String viewModelName = null;

        // 0xe means selection, filter or full rebind; the check state depends on all three, the
        // name and tooltip on the last two.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc isolates filter or full rebind; a selection-only change (0x2) skips reading the
            // filter's name and tooltip and leaves those views untouched.
            long filterFlags = dirtyFlags & 0xcL;
            if (filterFlags != 0) {
                String displayTooltip = null;
                if (searchFilter != null) {
                    // read searchFilter.displayTooltip
                    displayTooltip = searchFilter.getDisplayTooltip();
                    // read searchFilter.name
                    viewModelName = searchFilter.getName();
                }
                // A null filter also leaves the tooltip text null, so the tooltip button is
                // hidden.
                boolean tooltipMissing = displayTooltip == null;
                if (filterFlags != 0) {
                    dirtyFlags |= tooltipMissing ? 0x80L : 0x40L;
                }
                // the tooltip button is only shown when there is a tooltip text
                tooltipVisibility = tooltipMissing ? View.GONE : View.VISIBLE;
            }

            boolean filterActive = false;
            // Without a selection model the filter counts as inactive and the summary stays null,
            // giving the empty check icon and blank summary. Both calls receive the filter even
            // when it is null.
            if (selection != null) {
                filterActive = selection.isFilterActive(searchFilter);
                viewModelSummary = selection.getFilterSummary(searchFilter);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= filterActive ? 0x200L : 0x100L;
            }
            checkDrawable = filterActive ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ic_check_circle)
                    : AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.ico_check_circle_empty);
        }

        // 0x9 means enabled LiveData changed or full rebind.
        long enabledFlags = dirtyFlags & 0x9L;
        if (enabledFlags != 0) {
            // read viewModel.getValue()
            enabled = ViewDataBinding.safeUnbox(viewModel != null ? (Boolean) viewModel.getValue() : null);
            if (enabledFlags != 0) {
                dirtyFlags |= enabled ? 0x20L : 0x10L;
            }
            // Example: value true leaves the disabled icon GONE and the card focusable and
            // clickable; false or null shows the icon and turns card clicks off.
            if (!enabled) {
                disabledIconVisibility = View.VISIBLE;
            }
        } else {
            disabledIconVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.card.setFocusable(enabled);
            // setOnClick attaches mCallback1 and sets the card's clickable state to enabled in one
            // call, so a disabled row keeps the listener but does not respond to taps.
            ViewBindingAdapter.setOnClick(this.card, mCallback1, enabled);
            this.disabledIcon.setVisibility(disabledIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelName);
            this.tooltip.setVisibility(tooltipVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkDrawable);
            TextViewBindingAdapter.setText(this.summary, viewModelSummary);
        }
        // The tooltip listener never changes, so it is attached only on the full-rebind pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tooltip.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                SearchFilter searchFilter = mSearchFilter;
                SearchFilterViewModel selection = mSelection;
                // A card click forwards the current filter even if it is null; only a missing
                // selection model makes it a no-op.
                if (selection != null) {
                    selection.selectFilter(searchFilter);
                }
                break;
            }
            case 2: {
                SearchFilter searchFilter = mSearchFilter;
                SearchFilterViewModel selection = mSelection;
                // Both objects are required here; the tooltip text passed on may still be null.
                if (selection != null && searchFilter != null) {
                    // read selection::showTooltip(searchFilter::getDisplayTooltip())
                    selection.showTooltip(searchFilter.getDisplayTooltip());
                }
                break;
            }
        }
    }
    @Override
    public void setSearchFilter(SearchFilter SearchFilter_) {
        // The filter is a plain object with no change registration, so edits inside it only appear
        // after this setter or another dirty bit triggers a rebind.
        this.mSearchFilter = SearchFilter_;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The property ids 19, 21 and 54 used by the setters match the ids accepted by
        // setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LiveData<Boolean> ViewModel_) {
        // Moves slot 0 to the new LiveData so its changes reach onLiveDataChanged.
        updateLiveDataRegistration(0, ViewModel_);
        this.mViewModel = ViewModel_;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSelection(SearchFilterViewModel Selection) {
        // Slot 1 registration routes this model's change notifications to onViewModelChanged.
        updateRegistration(1, Selection);
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: only the full-rebind bit remains, and every update
                // mask in executeBindings includes it, so all views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unrecognised id returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setSearchFilter((SearchFilter) variable);
        }
        else if (21 == variableId) {
            setViewModel((LiveData<Boolean>) variable);
        }
        else if (54 == variableId) {
            setSelection((SearchFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
