/*
 * Declares the views of the test-report sort dialog (a radio group with three options, a title, an
 * overlay view and a submit button) and one TestReportsViewModel variable that is set through the
 * abstract setSortModel. inflate builds the concrete binding from dialog_sort_testreports, whose
 * constructor stores the views that a subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.testreports.TestReportsViewModel;

import de.mellatec.android.R;

public abstract class SortTestReportsDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View overlayView;

    /**
     * The group and each of its three radio buttons are exposed separately, so callers can work
     * with the whole group or with a single option.
     */
    @NonNull
    public final RadioGroup sortGroup;

    @NonNull
    public final RadioButton firstOptionRadio;

    @NonNull
    public final RadioButton secondOptionRadio;

    @NonNull
    public final RadioButton thirdOptionRadio;

    @NonNull
    public final TextView titleText;

    /**
     * This class has no getter for the model; setSortModel is the only public way to change it.
     */
    protected TestReportsViewModel mSortModel;

    protected SortTestReportsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, View overlayView, RadioGroup sortGroup, RadioButton firstOptionRadio,
        RadioButton secondOptionRadio, RadioButton thirdOptionRadio, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.overlayView = overlayView;
        this.sortGroup = sortGroup;
        this.firstOptionRadio = firstOptionRadio;
        this.secondOptionRadio = secondOptionRadio;
        this.thirdOptionRadio = thirdOptionRadio;
        this.titleText = titleText;
    }

    public abstract void setSortModel(@Nullable TestReportsViewModel sortModel);

    @NonNull
    public static SortTestReportsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SortTestReportsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal returns the binding of dialog_sort_testreports, and the cast expects it
        // to extend this class.
        return (SortTestReportsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort_testreports, root, attachToRoot, bindingComponent);
    }
}
