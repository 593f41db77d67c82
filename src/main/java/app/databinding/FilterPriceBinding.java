/*
 * Binds a price filter screen to a PriceFilterViewModel. Two edit texts show the selected min and
 * max values, formatted from their numeric sort key. The toolbar subtitle shows the filter's name,
 * and a save button is enabled and colored from a has-selected flag. Each LiveData and the view
 * model sit in numbered observable slots; a change sets a bit in mDirtyFlags through
 * onFieldChange. executeBindings then snapshots and clears the bits and refreshes only the views
 * those bits cover. Clicks go through ClickHandler ids into onClick, and the included toolbar
 * binding is invalidated, rebound and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import app.search2.PriceFilterViewModel;
import de.mellatec.android.BR;
import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.search.SearchFilter;
import de.mellatec.android.cachedata.model.search.SearchFilterValue;

public class FilterPriceBinding extends FragmentSearchFilterPriceBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Bits are 1 for the min-value LiveData, 2 for the price filter, 4 for the max value, 8 for
     * the toolbar, 16 for has-selected, 32 for the view model and 64 for a full invalidate. The
     * field starts at all ones, but the constructor's invalidateAll replaces that with 64 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public FilterPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    static {
        // Sized for the ten view slots. The toolbar layout is included under the root at index 0
        // and lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        // Views that have ids but no bindings get fixed slots 6 to 9, so mapBindings can place
        // them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_header_card, 6);
        sViewsWithIds.put(R.id.start_price_edittext_layout, 7);
        sViewsWithIds.put(R.id.end_price_edittext_layout, 8);
        sViewsWithIds.put(R.id.separator, 9);
    }

    protected void executeBindings() {
        long dirtyFlags;
        String selectedMinValueNumericSortKey = null;
        String selectedMaxValueNumericSortKey = null;
        int jasperLightgray = 0;
        boolean hasSelectedErrorBool1 = false;
        String filterName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PriceFilterViewModel viewModel = this.mViewModel;
        // 119 is 1|2|4|16|32|64, which is every bit except the toolbar's 8. A toolbar-only change
        // therefore skips reading the view model entirely.
        long viewModelFlags = 119 & dirtyFlags;
        boolean safeUnbox;
        int colorFromResource;
        if (viewModelFlags != 0) {
            // 97 is 64|32|1, so the min text is recomputed on a full invalidate, a new view model
            // or a min-value emission. With no view model, no LiveData or no value, the key falls
            // back to 0.0F, so the field shows a formatted zero.
            if ((dirtyFlags & 97) != 0) {
                LiveData selectedMinValueNumericSortKey2;
                SearchFilterValue searchFilterValue = null;
                float numericSortKey;
                if (viewModel != null) {
                    selectedMinValueNumericSortKey2 = viewModel.getSelectedMinValue();
                } else {
                    selectedMinValueNumericSortKey2 = null;
                }
                // Replaces the slot 0 registration with this LiveData. Later emissions then reach
                // onChangeSearchValue, which sets bit 1.
                updateLiveDataRegistration(0, selectedMinValueNumericSortKey2);
                if (selectedMinValueNumericSortKey2 != null) {
                    searchFilterValue = (SearchFilterValue)selectedMinValueNumericSortKey2.getValue();
                }
                if (searchFilterValue != null) {
                    numericSortKey = searchFilterValue.getNumericSortKey();
                } else {
                    numericSortKey = 0.0F;
                }
                selectedMinValueNumericSortKey = this.minPriceEdittext.getResources().getString(R.string.price_formatted_no_currency, numericSortKey);
            }
            // 98 is 64|32|2. A null LiveData or null filter leaves filterName null, and that null
            // is what the toolbar subtitle receives.
            if ((dirtyFlags & 98) != 0) {
                LiveData priceFilter = viewModel != null ? viewModel.getPriceFilter() : null;
                updateLiveDataRegistration(1, priceFilter);
                SearchFilter searchFilter = priceFilter != null ? (SearchFilter)priceFilter.getValue() : null;
                if (searchFilter != null) {
                    filterName = searchFilter.getName();
                }
            }
            // 100 is 64|32|4. This mirrors the min path for the max field, using slot 2 and the
            // same 0.0F fallback.
            if ((dirtyFlags & 100) != 0) {
                LiveData selectedMaxValueNumericSortKey2 = viewModel != null ? viewModel.getSelectedMaxValue() : null;
                updateLiveDataRegistration(2, selectedMaxValueNumericSortKey2);
                SearchFilterValue searchFilterValue = selectedMaxValueNumericSortKey2 != null ? (SearchFilterValue)selectedMaxValueNumericSortKey2.getValue() : null;
                float numericSortKey;
                if (searchFilterValue != null) {
                    numericSortKey = searchFilterValue.getNumericSortKey();
                } else {
                    numericSortKey = 0.0F;
                }
                selectedMaxValueNumericSortKey = this.maxPriceEdittext.getResources().getString(R.string.price_formatted_no_currency, numericSortKey);
            }
            // 112 is 64|32|16. safeUnbox turns a missing or null Boolean into false. With no view
            // model, the save button therefore ends up disabled and light gray; true picks jasper.
            if ((dirtyFlags & 112) != 0) {
                LiveData hasSelectedErrorBool = viewModel != null ? viewModel.getHasSelected() : null;
                updateLiveDataRegistration(4, hasSelectedErrorBool);
                safeUnbox = ViewDataBinding.safeUnbox(hasSelectedErrorBool != null ? (Boolean)hasSelectedErrorBool.getValue() : null);
                if ((dirtyFlags & 112) != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                View colorView = this.saveButton;
                if (safeUnbox) {
                    colorFromResource = R.color.jasper;
                } else {
                    colorFromResource = R.color.lightgray;
                }
                // Resolves the color id against the button's context into a color int. That one
                // value is used below for both the text color and the icon tint.
                jasperLightgray = ViewDataBinding.getColorFromResource(colorView, colorFromResource);
                hasSelectedErrorBool1 = safeUnbox;
            }
        }
        // Listeners are attached only when bit 64 is set. They read mViewModel at click time, so a
        // later setViewModel needs no re-attach.
        if ((dirtyFlags & 64) != 0) {
            this.applyButton.setOnClickListener(this.mCallback2);
            this.saveButton.setOnClickListener(this.mCallback1);
        }
        // Enabled state, text color and icon tint all come from the same has-selected value. This
        // keeps the button's look consistent with whether it can be pressed.
        if ((dirtyFlags & 112) != 0) {
            this.saveButton.setEnabled(hasSelectedErrorBool1);
            this.saveButton.setTextColor(jasperLightgray);
            this.saveButton.setIconTint(Converters.convertColorToColorStateList(jasperLightgray));
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.minPriceEdittext, selectedMinValueNumericSortKey);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.maxPriceEdittext, selectedMaxValueNumericSortKey);
        }
        if ((dirtyFlags & 98) != 0) {
            this.toolbar.setSubtitle(filterName);
        }
        // The included toolbar is rebound on every pass, after its subtitle has been set here, so
        // it also applies any pending change of its own.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Resets the flags to bit 64 alone. Because every mask above includes 64, the next pass
     * refreshes every view, and the toolbar is invalidated separately since it keeps its own
     * flags.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the toolbar has some, since that is tracked in the
     * toolbar's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 54 is accepted, and it is treated as the view model. Any other id returns
     * false to mark it unhandled.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setViewModel((PriceFilterViewModel)variable);
            return true;
        }
        return false;
    }

    /**
     * Slot 5 observes the view model object itself. Bit 32 is in every mask of executeBindings, so
     * a new model re-reads all four LiveData and re-registers slots 0, 1, 2 and 4.
     */
    public void setViewModel(PriceFilterViewModel viewModel) {
        super.updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Dispatches by slot number. Each handler reacts only to BR._all, sets its bit and returns
     * true; an unknown slot or any other field id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchValue((LiveData) object, fieldId);
            case 1:
                return onChangeFilter((LiveData) object, fieldId);
            case 2:
                return onChangeStartPrice((LiveData) object, fieldId);
            case 3:
                return onChangeLoadState((ToolbarBinding) object, fieldId);
            case 4:
                return onChangeLiveData((LiveData) object, fieldId);
            case 5:
                return onChangeViewModel((PriceFilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner so the toolbar's LiveData observers follow the same lifecycle as this
     * binding's.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLoadState(ToolbarBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PriceFilterViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchValue(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartPrice(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilter(LiveData object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source id 1 comes from mCallback1 on the save button and calls saveFilterValues; id 2 comes
     * from mCallback2 on the apply button and calls applyPriceFilter. A null view model or any
     * other id makes the click do nothing.
     */
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                PriceFilterViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.applyPriceFilter();
                }
            }
        } else {
            PriceFilterViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.saveFilterValues();
            }
        }
    }

    /**
     * bindings holds the ten slots filled by mapBindings: 0 is the root layout, 5 the included
     * toolbar, 6 to 9 the id-only views, and 1 to 4 the tagged views. The 6 passed up is the
     * number of observable slots used in onFieldChange. Both callbacks are created before
     * invalidateAll, so the first bind has listeners to attach.
     */
    private FilterPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (Button) bindings[4], (MaterialButton) bindings[1], (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[8], (View) bindings[6], (View) bindings[9], (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[7], (ToolbarBinding) bindings[5]);
        this.applyButton.setTag(null);
        this.saveButton.setTag(null);
        this.minPriceEdittext.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maxPriceEdittext.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
