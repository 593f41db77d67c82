/*
 * Abstract view holder for the login screen, inflated from R.layout.fragment_login. It keeps final
 * references to the email and password fields with their input layouts, the login and register
 * buttons, the error text, a progress bar, the root ConstraintLayout and a nested toolbar binding.
 * The LoginViewModel sits in mViewModel, which this class never assigns; the subclass's
 * setViewModel supplies it and getViewModel reads it back. Both inflate overloads end in
 * inflateInternal, and the three-argument form uses DataBindingUtil's default component.
 */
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

public abstract class LoginFragmentBinding extends ViewDataBinding {
    protected LoginViewModel mViewModel;
    public final Button loginButton;
    public final Button registerButton;
    public final ConstraintLayout mboundView0;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    /**
     * An included layout's own binding, not a plain view; the toolbar's views are reached through
     * it.
     */
    public final ToolbarLayoutBinding toolbar;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    /**
     * Arguments are not in field order: the first text input and layout become the password pair,
     * and the second pair becomes the email pair.
     */
    protected LoginFragmentBinding(Object dataBindingComponent, View view, int i, Button button, Button button2, ConstraintLayout constraintLayout, TextView textView, ProgressBar progressBar, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ToolbarLayoutBinding toolbarLayoutBinding, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        super(dataBindingComponent, view, i);
        this.loginButton = button;
        this.registerButton = button2;
        this.mboundView0 = constraintLayout;
        this.errorText = textView;
        this.progressBar = progressBar;
        this.passwordInput = textInputEditText;
        this.passwordLayout = textInputLayout;
        this.toolbar = toolbarLayoutBinding;
        this.emailInput = textInputEditText2;
        this.emailLayout = textInputLayout2;
    }

    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoginFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object dataBindingComponent) {
        return (LoginFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_login, viewGroup, attachToRoot, dataBindingComponent);
    }

    /**
     * Returns null until something stores a view model in the field.
     */
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
