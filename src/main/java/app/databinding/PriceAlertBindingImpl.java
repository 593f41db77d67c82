/*
 * Implements the price alert dialog binding: it maps the layout's views, keeps the alert's
 * variables (an id, texts, a threshold, value bounds, an input LiveData and a PriceAlertViewModel)
 * and pushes them into the views in executeBindings. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind; changes in observed LiveData or the view model set bits
 * through onFieldChange; executeBindings then refreshes only the views whose mask matches. Input
 * flows back the other way: the text watcher copies priceInput into liveData, and the save and
 * delete buttons call the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pricealert.PriceAlertViewModel;
import app.ui.dialog.ViewBindings;

public class PriceAlertBindingImpl extends DialogPriceAlertBinding implements callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the three view ids that have no binding expression to slots 7, 8 and 9 of the array
        // mapBindings fills; the constructor casts those slots to a View, a TextInputLayout and a
        // TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.mellatec.android.R.id.separator, 7);
        sViewsWithIds.put(de.mellatec.android.R.id.alertThresholdLayout, 8);
        sViewsWithIds.put(de.mellatec.android.R.id.percentageTextView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 2. Its clicks go through
     * _internalCallbackOnClick, as do those of saveClickListener, which has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    // dirty bits of the variables and observed values that still need a rebind
    private long mDirtyFlags = -1L;
    // listeners
    private androidx.databinding.InverseBindingListener priceInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the number typed into priceInput back into liveData
            java.lang.Integer callbackArg_0 = ViewBindings.parseTextToInt(priceInput);
            // The field is read on every change, so input goes to whichever LiveData was set most
            // recently; with none set, the parsed number is dropped.
            androidx.lifecycle.MutableLiveData liveData = PriceAlertBindingImpl.this.liveData;
            if (liveData != null) {
                liveData.setValue(callbackArg_0);
            }
        }
    };

    public PriceAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates ten slots, one for each view index from 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PriceAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is liveData, 1 is the view model's hasAlert LiveData
        // and 2 is the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // The tags served only to locate the bound views, so they are cleared once the views are
        // in hand; setRootTag then ties the root view to this binding.
        this.priceInput.setTag(null);
        this.saveButton.setTag(null);
        this.titleView.setTag(null);
        this.deleteButton.setTag(null);
        this.currencyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new callback.OnClickListener(this, 2);
        saveClickListener = new callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x1000 is part of every mask executeBindings tests, so
                // this one bit refreshes all views and sets the text watcher and click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, even one whose variable no binding mask reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the library's variable ids. An unknown id returns false, and a value of
        // the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (32 == variableId) {
            setPriceTypeId((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setThreshold((java.lang.Float) variable);
        }
        else if (4 == variableId) {
            setLiveData((androidx.lifecycle.MutableLiveData) variable);
        }
        else if (25 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setMaxValue((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setMinValue((java.lang.Integer) variable);
        }
        else if (24 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setId((java.lang.Long) variable);
        }
        else if (54 == variableId) {
            setViewModel((PriceAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMaxValue(@Nullable java.lang.Integer MaxValue) {
        // Only stores the value: it sets no dirty bit, notifies nothing and requests no rebind.
        this.maxValue = MaxValue;
    }
    @Override
    public void setPriceTypeId(@Nullable java.lang.Integer PriceTypeId) {
        this.minValue = PriceTypeId;
    }
    @Override
    public void setLiveData(@Nullable androidx.lifecycle.MutableLiveData LiveData) {
        // Registering liveData as local field 0, replacing any earlier one, makes its later value
        // changes arrive in onLiveDataChange.
        updateLiveDataRegistration(0, LiveData);
        this.liveData = LiveData;
        synchronized(this) {
            // 0x1 is the liveData bit; executeBindings tests it with mask 0x1001 to reload the
            // value into priceInput.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setThreshold(@Nullable java.lang.Float Threshold) {
        this.threshold = Threshold;
        synchronized(this) {
            // Bit 0x10 triggers the 0x1010 branch, which rebuilds the current-minimum text from
            // threshold.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x20 drives the 0x1020 branch, which writes title into currencyView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.note = Note;
        synchronized(this) {
            // No mask in executeBindings includes 0x40, so this bit only schedules a pass; note is
            // read later, when save or delete is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PriceAlertViewModel ViewModel) {
        // Observes the view model as local field 2, so its property changes reach
        // onViewModelChange.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0x1006, which refetches hasAlert and refreshes the delete button
            // and the heading.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bits 0x100, 0x400 and 0x800 likewise match no binding mask; subtitle, url and id
            // matter only to the click handlers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMinValue(@Nullable java.lang.Integer MinValue) {
        this.priceType = MinValue;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.url = Url;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setId(@Nullable java.lang.Long Id) {
        this.id = Id;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class request a rebind; false means this binding has
        // nothing new to show.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onValueLiveDataChange((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onViewModelChange((PriceAlertViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChange(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // Field id 0 signals a change of the whole value; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(PriceAlertViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property id 13 sets the hasAlert bit 0x2 rather than the view-model bit. Both fall
            // in mask 0x1006, so either one leads to the same refresh.
            case 13: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onValueLiveDataChange(androidx.lifecycle.LiveData ValueLiveData, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.Float threshold = this.threshold;
        // The liveData variable is read here under the name valueLiveData; it is the same object
        // that priceInput writes to.
        androidx.lifecycle.LiveData valueLiveData = this.liveData;
        java.lang.String title = this.title;
        PriceAlertViewModel viewModel = this.viewModel;

        android.text.Spanned currentMinPriceText = null;
        java.lang.Integer valueLiveDataValue = null;
        int deleteButtonVisibility = 0;
        java.lang.String titleText = null;

        // Example: after setThreshold(5f), dirtyFlags is 0x10. Since 0x10 & 0x1010 is nonzero,
        // only this text and the titleView update below run, while the 0x1001, 0x1006 and 0x1020
        // branches are skipped.
        if ((dirtyFlags & 0x1010L) != 0) {
            // read Html.fromHtml(titleView.getResources().getString(R.string.pricealert_current_min_price, threshold))
            currentMinPriceText = android.text.Html.fromHtml(titleView.getResources().getString(de.mellatec.android.R.string.pricealert_current_min_price, threshold));
        }
        // With liveData unset, the value stays null and setIntText receives null.
        if ((dirtyFlags & 0x1001L) != 0 && valueLiveData != null) {
            // read liveData.getValue()
            valueLiveDataValue = (java.lang.Integer) valueLiveData.getValue();
        }
        // Taken on a full rebind (0x1000), on a hasAlert change (0x2) or on a new view model
        // (0x4).
        if ((dirtyFlags & 0x1006L) != 0) {
            androidx.lifecycle.LiveData viewModelHasAlert = null;
            if (viewModel != null) {
                // read viewModel.hasAlert
                viewModelHasAlert = viewModel.getHasAlertLive();
            }
            // Points local field 1 at the current view model's hasAlert LiveData, replacing the
            // old one, so changes to it call onValueLiveDataChange; with no view model it is null.
            updateLiveDataRegistration(1, viewModelHasAlert);

            // read safeUnbox(viewModel.hasAlert.getValue())
            boolean hasAlert = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAlert != null ? (java.lang.Boolean) viewModelHasAlert.getValue() : null);
            if ((dirtyFlags & 0x1006L) != 0) {
                if (hasAlert) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }

            // the delete button is only shown for an existing alert
            if (!hasAlert) {
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // button is hidden. Otherwise deleteButtonVisibility keeps 0, which is
                // View.VISIBLE.
                deleteButtonVisibility = android.view.View.GONE;
            }

            if (hasAlert) {
                // Example: hasAlert true yields the edit heading and a visible delete button,
                // while false yields the new-alert heading and a hidden button.
                titleText = errorView.getResources().getString(de.mellatec.android.R.string.pricealert_edit_title);
            }
            else {
                titleText = errorView.getResources().getString(de.mellatec.android.R.string.pricealert_new_title);
            }
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            ViewBindings.setIntText(this.priceInput, valueLiveDataValue);
        }
        // Only passes after invalidateAll carry 0x1000, so the text watcher and click listeners
        // are installed then rather than on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, priceInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, currentMinPriceText);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, titleText);
        }
        // The title variable is shown in currencyView.
        if ((dirtyFlags & 0x1020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyView, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches read the fields at click time, so the latest values from the setters are
        // used.
        switch(sourceId) {
            case 1: {
                // viewModel.saveAlert(id, subtitle, title, note, url, threshold, minValue, liveData.getValue())
                java.lang.String title = this.title;
                java.lang.String note = this.note;
                java.lang.Float threshold = this.threshold;
                androidx.lifecycle.LiveData liveData = this.liveData;
                java.lang.String subtitle = this.subtitle;
                java.lang.Integer minValue = this.priceType;
                java.lang.String url = this.url;
                java.lang.Long id = this.id;
                PriceAlertViewModel viewModel = this.viewModel;

                // Saving needs both the view model and liveData; if either is null, the click does
                // nothing.
                if (viewModel != null && liveData != null) {
                    java.lang.Integer liveDataValue = (java.lang.Integer) liveData.getValue();
                    viewModel.saveAlert(id, subtitle, title, note, url, threshold, minValue, liveDataValue);
                }
                break;
            }
            case 2: {
                // viewModel.deleteAlert(id, subtitle, title, note, threshold)
                java.lang.String title = this.title;
                java.lang.String subtitle = this.subtitle;
                java.lang.String note = this.note;
                java.lang.Long id = this.id;
                java.lang.Float threshold = this.threshold;
                PriceAlertViewModel viewModel = this.viewModel;

                // Delete needs only the view model, and it does not use url, the value bounds or
                // the typed price.
                if (viewModel != null) {
                    viewModel.deleteAlert(id, subtitle, title, note, threshold);
                }
                break;
            }
        }
    }
}
