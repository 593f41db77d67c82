/*
 * Abstract data-binding base for the price-alert edit dialog layout. It inflates that layout,
 * holds the layout's nine views as final fields and declares the dialog's variables: ids and
 * limits, texts, a threshold, a LiveData and a PriceAlertViewModel. A subclass passes the mapped
 * views to the constructor and implements each abstract setter. The getters here only read back
 * the protected fields, so each returns null until a subclass has stored something in it.
 */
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

    /**
     * Uses the library's default binding component; this behaves the same as the four-argument
     * form called with that component.
     */
    public static DialogPriceAlertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogPriceAlertBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast works only if the binding created for this layout is a subclass of this type;
        // otherwise it throws ClassCastException.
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
     * Every variable is a boxed or reference type and starts out null, so code reading these
     * fields has to handle null.
     */
    protected Long id;
    protected Integer minValue;
    protected String url;
    protected Integer priceType;
    protected String subtitle;
    protected Float threshold;
    protected androidx.lifecycle.MutableLiveData liveData;
    protected String title;
    protected Integer maxValue;
    protected String note;
    protected PriceAlertViewModel viewModel;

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
        // localFieldCount sets how many observed slots the base class keeps for the subclass.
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

    public abstract void setMinValue(Integer MinValue);

    public Integer getMinValue() {
        return minValue;
    }

    public abstract void setThreshold(Float Threshold);

    public Float getThreshold() {
        return threshold;
    }

    public abstract void setSubtitle(String Subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * MaxValue, PriceTypeId and the view model have setters but no getters in this class, so their
     * fields can be read only from this package or from subclasses.
     */
    public abstract void setMaxValue(Integer MaxValue);

    public abstract void setPriceTypeId(Integer PriceTypeId);

    public abstract void setViewModel(PriceAlertViewModel viewModel);

    /**
     * Only the setter is abstract. getLiveData returns whatever the subclass stored in liveData.
     */
    public abstract void setLiveData(androidx.lifecycle.MutableLiveData LiveData);

    public androidx.lifecycle.MutableLiveData getLiveData() {
        return liveData;
    }

    public abstract void setNote(String Note);

    public String getNote() {
        return note;
    }

    public abstract void setId(Long Id);

    public Long getId() {
        return id;
    }

    public abstract void setUrl(String Url);

    public String getUrl() {
        return url;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return title;
    }
}
