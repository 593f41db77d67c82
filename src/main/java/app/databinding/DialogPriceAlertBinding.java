package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pricealert.PriceAlertViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.mellatec.android.R;

/**
 * Base class for inflation and attaching views.
 */
public abstract class DialogPriceAlertBinding extends ViewDataBinding {

    public static DialogPriceAlertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogPriceAlertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The layout is dialog_edit_pricealert, whose name differs from this class's name.
        return (DialogPriceAlertBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_edit_pricealert, root, attachToRoot, bindingComponent);
    }

    public final TextInputEditText priceInput;
    public final TextInputLayout priceLayout;
    public final Button saveButton;
    public final TextView titleView;
    public final Button deleteButton;
    public final TextView currencyView;
    public final TextView hintView;
    public final TextView errorView;
    public final View divider;
    /**
     * Boxed types, so null means unset. Each getter returns null until its setter has run.
     */
    protected Long mId;
    protected Integer mMinValue;
    protected String mUrl;
    protected Integer mPriceType;
    protected String mSubtitle;
    protected Float mThreshold;
    protected androidx.lifecycle.j0_2 mLiveData;
    protected String mTitle;
    protected Integer mMaxValue;
    protected String mNote;
    protected PriceAlertViewModel mAlert;

    /**
     * Four TextViews and two Buttons are passed by position. A swapped argument compiles and binds
     * the wrong view.
     */
    protected DialogPriceAlertBinding(Object bindingComponent, View root, int localFieldCount
        , TextInputEditText priceInput
        , TextInputLayout priceLayout
        , Button saveButton
        , TextView titleView
        , Button deleteButton
        , TextView currencyView
        , TextView hintView
        , TextView errorView
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
        this.saveButton = saveButton;
        this.titleView = titleView;
        this.deleteButton = deleteButton;
        this.currencyView = currencyView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.divider = divider;
    }

    /**
     * The setters are abstract, so the subclass decides whether a change schedules a rebind.
     */
    public abstract void setMinValue(Integer MinValue);

    public Integer getMinValue() {
        return mMinValue;
    }

    public abstract void setThreshold(Float Threshold);

    public Float getThreshold() {
        return mThreshold;
    }

    public abstract void setSubtitle(String Subtitle);

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Max value, price type id and alert have setters but no getters here.
     */
    public abstract void setMaxValue(Integer MaxValue);

    public abstract void setPriceTypeId(Integer PriceTypeId);

    public abstract void setAlert(PriceAlertViewModel Alert);

    /**
     * Only the setter is abstract. getLiveData returns whatever the subclass stored in mLiveData.
     */
    public abstract void setLiveData(androidx.lifecycle.j0_2 LiveData);

    public androidx.lifecycle.j0_2 getLiveData() {
        return mLiveData;
    }

    public abstract void setNote(String Note);

    public String getNote() {
        return mNote;
    }

    public abstract void setId(Long Id);

    public Long getId() {
        return mId;
    }

    public abstract void setUrl(String Url);

    public String getUrl() {
        return mUrl;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return mTitle;
    }
}
