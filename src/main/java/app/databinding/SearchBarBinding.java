/*
 * Wires a search bar's two click targets to MergedDetailViewModel: clicking the frame calls
 * triggerRefresh, and clicking the first button calls triggerReload. No view shows data from the
 * model. executeBindings only attaches the two ClickHandler listeners after invalidateAll. onClick
 * looks up the current view model when the click happens, so a model swapped in through
 * setViewModel takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.lastseen.MergedDetailViewModel;
import de.mellatec.android.R;

public class SearchBarBinding extends ButtonBarBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidate. Only bit 2 leads
     * executeBindings to touch any view.
     */
    private long mDirtyFlags;

    static {
        // There are no included layouts. The three id-only views take slots 2 to 4, with the frame
        // root at 0 and the first button at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_icon, 2);
        sViewsWithIds.put(R.id.search_hint, 3);
        sViewsWithIds.put(R.id.btn_voice_search, 4);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Source id 1 is mCallback3 on the frame and id 2 is mCallback4 on the first button. A null
     * view model or any other id does nothing.
     */
    public final void onClick(int sourceId, View view) {
        MergedDetailViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.triggerRefresh();
                    break;
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.triggerReload();
                    break;
                }
                break;
        }
    }

    /**
     * Uses one observable slot, 0, for the view model. Of the five views, only the first button
     * and the frame are bound, so only their tags are cleared here.
     */
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[1], (Button) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[2], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.firstButton.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Nothing is included, so only this binding's own flags decide the result.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only a field id of 0 sets bit 1; any other id is reported unhandled. The pass this can lead
     * to changes no view, because executeBindings acts only on bit 2.
     */
    private boolean onChangeViewModel(MergedDetailViewModel mergedDetailViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MergedDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listeners are attached on a full rebind and
        // never removed here.
        if ((dirtyFlags & 2) != 0) {
            this.firstButton.setOnClickListener(this.mCallback4);
            this.frame.setOnClickListener(this.mCallback3);
        }
    }

    /**
     * Id 17 is the only variable accepted, and it is treated as the view model.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (17 != variableId) {
            return false;
        }
        setViewModel((MergedDetailViewModel) variable);
        return true;
    }

    /**
     * Registers the model on slot 0, sets bit 1 and announces id 17. The listeners already
     * attached read this field at click time.
     */
    public void setViewModel(MergedDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
