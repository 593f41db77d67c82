package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginViewModel;
import de.mellatec.android.R;

/**
 * Base binding for the login screen; the generated subclass assigns the views and reacts to
 * LoginViewModel.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    protected LoginViewModel mViewModel;
    public final Button loginButton;
    public final Button registerButton;
    public final ConstraintLayout loginContainer;
    public final TextView loginError;
    public final ProgressBar loginProgress;
    public final TextInputEditText loginTextEmail;
    public final TextInputLayout loginTextEmailLayout;
    /**
     * This field is an included ToolbarLayoutBinding, not a plain view, so its own views are
     * reached through it.
     */
    public final ToolbarLayoutBinding loginVisibilityToggle;
    public final TextInputEditText loginTextPassword;
    public final TextInputLayout loginTextPasswordLayout;

    /**
     * Parameter order must match the subclass's super call; both text fields and both layouts
     * share a type, so a swap still compiles.
     */
    protected LoginFragmentBinding(Object dataBindingComponent, View view, int i, Button button, Button button2, ConstraintLayout constraintLayout, TextView textView, ProgressBar progressBar, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ToolbarLayoutBinding toolbarLayoutBinding, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, i);
        this.loginButton = button;
        this.registerButton = button2;
        this.loginContainer = constraintLayout;
        this.loginError = textView;
        this.loginProgress = progressBar;
        this.loginTextEmail = textInputEditText;
        this.loginTextEmailLayout = textInputLayout;
        this.loginVisibilityToggle = toolbarLayoutBinding;
        this.loginTextPassword = textInputEditText2;
        this.loginTextPasswordLayout = textInputLayout2;
    }

    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        // The cast fails if fragment_login is bound to a different binding class.
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login, viewGroup, attachToRoot, dataBindingComponent);
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
