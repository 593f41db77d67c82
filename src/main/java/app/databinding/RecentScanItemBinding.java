/*
 * Declares the views of a recent-scan list item, with setters left to a concrete subclass and
 * getters that read the stored fields. A caller inflates the item_recent_scan layout through
 * inflate, which gives back that subclass, and then supplies both variables through setScan and
 * setScanViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dalrilio.ui.RecentScansViewModel;

import de.mellatec.android.R;
import de.mellatec.android.userdata.model.DalriLio;

/**
 * Abstract binding for the item_recent_scan layout. It has delete and details buttons, icon and
 * arrow images and four texts, fed by a DalriLio and a RecentScansViewModel.
 */
public abstract class RecentScanItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final Button detailsButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final TextView scannedAtText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView resultsCountText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Neither model is assigned in this class. setScan and setScanViewModel are the declared
     * way to set them.
     */
    protected DalriLio mScan;

    protected RecentScansViewModel mScanViewModel;

    /**
     * The views arrive already located by the subclass; the local field count tells the base class
     * how many observables it may register.
     */
    protected RecentScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button deleteButton, TextView dateText, Button detailsButton, ImageView iconImage,
        ImageView placeholderImage, TextView scannedAtText, TextView priceText, TextView resultsCountText,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.dateText = dateText;
        this.detailsButton = detailsButton;
        this.iconImage = iconImage;
        this.placeholderImage = placeholderImage;
        this.scannedAtText = scannedAtText;
        this.priceText = priceText;
        this.resultsCountText = resultsCountText;
        this.subtitleText = subtitleText;
    }

    public abstract void setScan(@Nullable DalriLio scan);

    public abstract void setScanViewModel(@Nullable RecentScansViewModel scanViewModel);

    /**
     * Returns null while no scan has been stored.
     */
    @Nullable
    public DalriLio getScan() {
        return mScan;
    }

    /**
     * Returns null while no view model has been stored.
     */
    @Nullable
    public RecentScansViewModel getScanViewModel() {
        return mScanViewModel;
    }

    @NonNull
    public static RecentScanItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecentScanItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The layout id decides which binding class inflateInternal builds, and the cast expects
        // that class to extend this one.
        return (RecentScanItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_scan, root, attachToRoot, bindingComponent);
    }
}
