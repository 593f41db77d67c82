/*
 * Binds a login screen layout to a LoginViewModel: the username and password fields, the login and
 * register buttons, a clickable error text, a progress bar and an included toolbar binding.
 * Changes arrive as dirty bits in mDirtyFlags. The text-watcher listeners, setViewModel, the
 * observed fields in onFieldChange and invalidateAll set those bits, and each then requests a
 * rebind. executeBindings takes and clears the bits under the same lock, derives the login
 * button's enabled state and the progress bar's visibility, writes only the views whose bits are
 * set, and then runs the toolbar's pending bindings. Clicks are routed by id through onClick to
 * login, dismiss or reload on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickHandler;
import de.mellatec.android.R;
import app.login.LoginViewModel;
import app.account.ui.BaseObservableViewModel;

public class LoginFormBinding extends LoginFragmentBinding implements ClickHandler.Listener {

    /**
     * Ten binding slots in all; the toolbar_login layout is included under the root view (slot 0),
     * and its binding lands in slot 5, which the constructor passes on as the toolbar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag take slots 6 to 9: the username layout
     * and field, then the password layout and field.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and attached on a full invalidate; each listener carries the
     * id that onClick switches on.
     */
    private final View.OnClickListener mboundView01;
    private final View.OnClickListener mboundView011;
    private final View.OnClickListener mboundView0111;
    /**
     * Attached as the username field's text watcher; bit 0x8 makes the next executeBindings
     * re-read the username and recompute whether login is enabled. The bit is set under the same
     * lock that executeBindings uses to read and clear the flags, so a change made during a pass
     * is kept for the next one.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (LoginFormBinding.this) {
                mDirtyFlags |= 0x8L;
            }
            requestRebind();
        }
    };
    /**
     * Works like the username listener but for the password field, using bit 0x10, which also
     * falls in the 0x38 mask so the button state is recomputed.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            synchronized (LoginFormBinding.this) {
                mDirtyFlags |= 0x10L;
            }
            requestRebind();
        }
    };

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_login"}, new int[]{5}, new int[]{R.layout.toolbar_login});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usernameLayout, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.password, 9);
    }

    /**
     * Bit layout: 0x1 busy LiveData, 0x2 toolbar, 0x4 view model, 0x8 username text, 0x10 password
     * text, 0x20 full rebind; 0x40/0x80 and 0x100/0x200 are only ever set on the local copy in
     * executeBindings. Starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills ten slots by binding tag, include and id; the
     * private constructor then hands those slots to the superclass.
     */
    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields and matches ids 0 to 2 in onFieldChange;
        // each cast must match the slot index set up in the static block.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[1]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (ToolbarLayoutBinding) bindings[5]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
        );
        // Clears the tags that were used to locate these views during mapping.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.mboundView0.setTag(null);
        this.errorText.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mboundView01 = new ClickHandler(this, 3);
        mboundView011 = new ClickHandler(this, 1);
        mboundView0111 = new ClickHandler(this, 2);
        // Sets 0x20, so the first executeBindings attaches listeners and text watchers and
        // computes every derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 falls inside both masks that read state (0x38
            // and 0x25), so the other bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any bit set or the included toolbar still has
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 54 is accepted; any other id returns false and leaves the binding
        // unchanged. The cast throws ClassCastException if the object is not a LoginViewModel.
        if (54 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // Registering the model as local field 2 makes its change notifications arrive in
        // onViewModelStateChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is part of mask 0x25, so the next pass re-reads the busy LiveData from the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's own bindings follow the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field is written to the internal data
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the busy LiveData registered in executeBindings, 1 is the toolbar
        // binding and 2 is the view model. Each handler sets its bit and returns true only for
        // property id 0, and returns false for any other id.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData) object, fieldId);
            case 1:
                return onToolbarStateChanged((ToolbarLayoutBinding) object, fieldId);
            case 2:
                return onViewModelStateChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelStateChanged(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarStateChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id is the one given to the ClickHandler; each case reads mViewModel once into
        // a local and does nothing while it is null.
        switch (sourceId) {
            case 2: {
                LoginViewModel viewModel = mViewModel;
                // both fields must hold text before the login is started
                if (viewModel != null
                        && emailInput != null && emailInput.getText() != null
                        && passwordInput != null && passwordInput.getText() != null) {
                    // Both texts go through toString, so the view model receives plain Strings
                    // rather than the editable text objects.
                    viewModel.login(emailInput.getText().toString(), passwordInput.getText().toString());
                }
                break;
            }
            case 1: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the error text's listener.
                    viewModel.dismiss();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the register button's listener.
                    viewModel.reload();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; bits that listeners set after this point
        // trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue = false;
        boolean loginButtonJavaLangObjectNullBooleanTrueBooleanFalse = false;
        int progressBarAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        CharSequence emailInputGetTextString = null;
        boolean emailInputGetTextStringLengthGt0 = false;
        CharSequence passwordInputGetTextString = null;
        boolean passwordInputGetTextStringLengthGt0 = false;
        LiveData viewModelBusy = null;
        // Read once into a local so the whole pass sees one model even if setViewModel runs in the
        // meantime.
        BaseObservableViewModel ViewModel = mViewModel;

        // Mask 0x38 covers the username, the password and a full rebind. Whether the username is
        // empty is recorded as 0x80 (has text) or 0x40 (empty) on the local copy only, and 0x80
        // then decides whether the password is read.
        if ((dirtyFlags & 0x38L) != 0) {
            emailInputGetTextString = emailInput.getText();
            emailInputGetTextStringLengthGt0 =
                    ((emailInputGetTextString != null) ? emailInputGetTextString.length() : 0) > 0;
            if (emailInputGetTextStringLengthGt0) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // Mask 0x25 covers the busy LiveData, the view model and a full rebind. The LiveData is
        // registered again as local field 0 so later changes return through onLoadingChanged.
        // safeUnbox turns a null value into false, so no model, or a busy value of null, gives
        // GONE, while true gives VISIBLE.
        if ((dirtyFlags & 0x25L) != 0) {
            viewModelBusy = ViewModel != null ? ViewModel.getBusy() : null;
            updateLiveDataRegistration(0, viewModelBusy);
            androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue =
                    ViewDataBinding.safeUnbox(viewModelBusy != null ? (Boolean) viewModelBusy.getValue() : null);
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            progressBarAndroidViewViewVISIBLEAndroidViewViewGONE =
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBusyGetValue ? View.VISIBLE : View.GONE;
        }

        // the password is only looked at once the username holds text
        if ((dirtyFlags & 0x80L) != 0) {
            // Only reached through 0x80; with an empty username the password length check stays
            // false.
            passwordInputGetTextString = passwordInput.getText();
            passwordInputGetTextStringLengthGt0 =
                    ((passwordInputGetTextString != null) ? passwordInputGetTextString.length() : 0) > 0;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // Worked cases: username "a" with password "b" gives true; username "a" with an empty
            // password, or an empty username with any password, gives false.
            loginButtonJavaLangObjectNullBooleanTrueBooleanFalse =
                    emailInputGetTextStringLengthGt0 && passwordInputGetTextStringLengthGt0;
        }
        // Bit 0x20 is set only by invalidateAll, so the click listeners and text watchers are
        // attached at creation and on each full invalidate, not on every text change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginButton.setOnClickListener(mboundView0111);
            this.registerButton.setOnClickListener(mboundView01);
            this.errorText.setOnClickListener(mboundView011);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            this.loginButton.setEnabled(loginButtonJavaLangObjectNullBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.progressBar.setVisibility(progressBarAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Runs the included toolbar's pending bindings within this same pass.
        executeBindingsOn(this.toolbar);
    }
}
