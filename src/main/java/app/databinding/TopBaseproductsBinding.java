/*
 * Binds a list screen to a TopProductsViewModel: a retry button that calls refresh on the model,
 * and a RecyclerView that receives one spacing item decoration. setViewModel registers the model
 * and sets a dirty bit, and invalidateAll sets the full-rebind bit. executeBindings tests only the
 * full-rebind bit, which attaches the click listener and the decoration.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import de.mellatec.android.R;
import app.domain.shop.TopProductsViewModel;
import app.account.ui.SpacingItemDecoration;

public class TopBaseproductsBinding extends ListScreenBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; the title view is found by id and placed in slot 3 of 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_baseproducts_title, 3);
    }

    private final View.OnClickListener mboundView0;
    private final ConstraintLayout rootLayout;
    /**
     * 0x1 means the view model was set or changed and 0x2 a full rebind; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * One decoration instance per binding, so the same object can be removed and added again
     * without duplicates.
     */
    private final SpacingItemDecoration spacingDecoration = SpacingItemDecoration.create(16);

    public TopBaseproductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopBaseproductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, the view model handled in onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        this.listRetryButton.setTag(null);
        this.listTopBaseproducts.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView0 = new ClickHandler(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 54 is accepted; any other id returns false.
        if (54 == variableId) {
            setViewModel((TopProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TopProductsViewModel ListModel) {
        // Registering the model as local field 0 makes its change notifications reach
        // onProductsChanged.
        updateRegistration(0, ListModel);
        this.mList = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        switch (localFieldId) {
            case 0:
                return onProductsChanged((TopProductsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onProductsChanged(TopProductsViewModel Products, int fieldId) {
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

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads mList once; a click does nothing while no model is set, whichever view sent it.
        TopProductsViewModel listModel = mList;
        boolean listModelJavaLangObjectNull = false;
        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {
            listModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Removing the decoration before adding it again keeps repeated full invalidates from
        // stacking extra spacing on the list.
        if ((dirtyFlags & 0x2L) != 0) {
            this.listRetryButton.setOnClickListener(mboundView0);
            this.listTopBaseproducts.removeItemDecoration(spacingDecoration);
            this.listTopBaseproducts.addItemDecoration(spacingDecoration);
        }
    }
}
