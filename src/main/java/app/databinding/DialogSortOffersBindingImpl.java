package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.LiveData;

import app.domain.filter.OfferDetailViewModel;
import callback.ClickHandler;

/**
 * Keeps the checked radio button in step with the view model's sort option; on confirm it passes
 * the checked id back. Dirty bits: 0x1 the sort-option LiveData, 0x2 the view model, 0x4 a full
 * rebind. Views: root 0, radio group 1 and confirm button 2, found through their tags.
 */
public class DialogSortOffersBindingImpl extends DialogSortOffersBinding implements ClickHandler.ClickCallback {
    private final View.OnClickListener mCallback0;
    private long mDirtyFlags = -1L;

    public DialogSortOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogSortOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.Button) bindings[2], (android.widget.RadioGroup) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.sortRadioGroup.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            setViewModel((OfferDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OfferDetailViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferDetailViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Integer> sortOption = viewModel != null ? viewModel.getSortOptionState() : null;
            updateLiveDataRegistration(0, sortOption);
            // A null view model, LiveData or value checks no button (id 0).
            RadioGroupBindingAdapter.setCheckedButton(this.sortRadioGroup,
                    ViewDataBinding.safeUnbox(sortOption != null ? sortOption.getValue() : null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OfferDetailViewModel viewModel = this.mViewModel;
        // The value passed is the checked view id; -1 when no option is checked.
        if (viewModel != null) {
            viewModel.setSortOption(this.sortRadioGroup.getCheckedRadioButtonId());
        }
    }
}
