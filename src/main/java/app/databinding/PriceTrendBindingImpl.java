/*
 * Binds a layout that nests three included layouts, listed in the include table as toolbar, chart
 * and tools footer, inside a scroll container, and feeds a PriceHistoryViewModel and a string
 * resource into the included bindings. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, applies
 * just the parts they cover, then runs the included bindings' own pending work. Invalidation and
 * the lifecycle owner are forwarded to the included bindings so they rebind and observe together
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricehistory.PriceHistoryViewModel;
import de.mellatec.android.BR;

public class PriceTrendBindingImpl extends PriceHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has five slots; slot 1 is the container whose children are the three includes
        // at slots 2, 3 and 4, in the same order as the names and layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar", "price_history_chart", "tools_footer"},
            new int[] {2, 3, 4},
            new int[] {de.mellatec.android.R.layout.toolbar,
                de.mellatec.android.R.layout.price_history_chart, de.mellatec.android.R.layout.tools_footer});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    // dirty flags, one bit per observed field plus one for the initial binding
    private long mDirtyFlags = -1L;

    public PriceTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array, slot 0 being the root
        // scroll view; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PriceTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (ToolsFooterBinding) bindings[4]
            , (PriceHistoryBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ToolbarBinding) bindings[2]
            );
        // Each included binding is registered as contained, so the base class treats it as a child
        // of this binding.
        setContainedBinding(this.priceHistoryChart);
        this.container = (android.widget.LinearLayout) bindings[1];
        // The tag was only needed to locate the view while mapping, so it is cleared once the view
        // is held in a field.
        this.container.setTag(null);
        setContainedBinding(this.priceHistoryHeader);
        this.scrollContainer.setTag(null);
        setContainedBinding(this.priceHistoryList);
        setRootTag(root);
        // Schedules a first full binding, so the views get values even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind. It is assigned rather than ORed, but every block
                // in executeBindings is gated by a mask that contains 0x10, so all of them run on
                // the next pass.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state and must be invalidated separately.
        this.priceHistoryList.invalidateAll();
        this.priceHistoryHeader.invalidateAll();
        this.priceHistoryChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any included binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceHistoryList.hasPendingBindings()) {
            return true;
        }
        if (priceHistoryHeader.hasPendingBindings()) {
            return true;
        }
        if (priceHistoryChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 54 is accepted; any other id returns false, which tells the caller this layout
        // has no such variable.
        if (54 == variableId) {
            setViewModel((PriceHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PriceHistoryViewModel ViewModel) {
        // Registers the model as local field 3 in place of any earlier one, so its change
        // notifications arrive through onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass hand the new model to priceHistoryHeader.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. A handler that
        // returns true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangePriceHistoryChart((PriceHistoryBinding) object, fieldId);
            case 2 :
                return onChangeToolsFooter((ToolsFooterBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((PriceHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding ToolbarParam, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceHistoryChart(PriceHistoryBinding PriceHistoryChart, int fieldId) {
        // Only a whole-object change sets the bit; a change of a single field returns false, and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolsFooter(ToolsFooterBinding ToolsFooterParam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PriceHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceHistoryViewModel viewModel = mViewModel;
        java.lang.String priceTrendText = null;

        if ((dirtyFlags & 0x10L) != 0) {

                // read getRoot().getResources().getString(de.mellatec.android.R.string.price_trend)
                priceTrendText = getRoot().getResources().getString(de.mellatec.android.R.string.price_trend);
        }
        // Mask 0x18 covers a new model (0x8) or a full rebind (0x10); a null model is passed on as
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.priceHistoryHeader.setChart(viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.priceHistoryList.setSubtitle(priceTrendText);
        }
        // Included bindings run their own pending work only after this binding has pushed values
        // into them.
        executeBindingsOn(priceHistoryList);
        executeBindingsOn(priceHistoryHeader);
        executeBindingsOn(priceHistoryChart);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe LiveData under the same
        // lifecycle.
        priceHistoryList.setLifecycleOwner(lifecycleOwner);
        priceHistoryHeader.setLifecycleOwner(lifecycleOwner);
        priceHistoryChart.setLifecycleOwner(lifecycleOwner);
    }
}
