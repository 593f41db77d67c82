/*
 * Binds the home top categories layout. The constructor maps three views, wires a ClickHandler
 * back to this binding and schedules a first pass. setViewModel and onFieldChange only mark dirty
 * bits, and executeBindings reads and clears them under the lock. A click reaches
 * _internalCallbackOnClick, which reads the view model current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topcategories.TopCategoriesViewModel;
import callback.ClickHandler;
import de.mellatec.android.BR;

/**
 * Binding of home_top_categories: the list and the show-all button. The view model is observed in
 * slot 0 (bit 0x1); the button's click calls its reloadCategories. Bit 0x2 is the first pass.
 */
public class TopCategoriesBindingImpl extends TopCategoriesBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final Button mboundView2;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public TopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root layout at 0, the list at 1 and the button at 2. With no
        // includes or id-only views, both static maps stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.listTopCategories.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this layout
        // has one clickable view.
        mCallback1 = new ClickHandler(this, 1);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 54 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (54 == variableId) {
            setViewModel((TopCategoriesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopCategoriesViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the first-pass bit is tested, so a new view model alone rebinds no view. The
        // listener needs no update, because it reads mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TopCategoriesViewModel viewModel = mViewModel;
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewModel != null) {
            viewModel.reloadCategories();
        }
    }
}
