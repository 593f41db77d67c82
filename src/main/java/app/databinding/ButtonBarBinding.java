/*
 * Holds typed references to a button bar's two buttons, message text, icon and frame, plus a
 * bindable MergedDetailViewModel; a subclass implements setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lastseen.MergedDetailViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView icon;

    @Bindable
    protected MergedDetailViewModel mViewModel;

    @NonNull
    public final FrameLayout frame;

    /**
     * Views are stored in argument order, and _localFieldCount tells the base class how many
     * observables the subclass may register.
     */
    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , TextView messageText
        , ImageView icon
        , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageText = messageText;
        this.icon = icon;
        this.frame = frame;
    }

    public abstract void setViewModel(@Nullable MergedDetailViewModel viewModel);

    /**
     * Returns the field that the subclass's setViewModel writes. It is null by default.
     */
    @Nullable
    public MergedDetailViewModel getViewModel() {
        return mViewModel;
    }

}
