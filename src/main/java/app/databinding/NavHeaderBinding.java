/*
 * Concrete binding for the navigation header. It shows the user's email and user name, labels the
 * action button for logging in or out, sets the two texts' visibility from a status value, and
 * passes button clicks to the view model. It watches three sources in observed slots: the user
 * LiveData, the status LiveData and the UserViewModel itself. Their callbacks and setViewModel
 * only set bits in mDirtyFlags and request a rebind. executeBindings then re-reads the sources
 * those bits mark, re-registers the LiveData it finds and writes only the affected views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.ui.UserViewModel;
import callback.ClickHandler;
import de.mellatec.android.R;
import de.mellatec.android.userdata.model.User;

public class NavHeaderBinding extends ToolsResultBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // The logo is found by its id and placed in slot 4 of the five-slot array that the
        // constructor unpacks.
        viewIds.put(R.id.logo, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // bit 0: user, bit 1: user views, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public NavHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private NavHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the user LiveData, 1 the status LiveData and 2 the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[1]
                , (ImageView) bindings[4]
        );
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick. The handler is built before invalidateAll so that
        // the full rebind it requests can attach the handler to the action button.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserChanged((LiveData) object, fieldId);
            case 1:
                return onCountChanged((LiveData) object, fieldId);
            case 2:
                return onViewModelChanged((UserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(UserViewModel localField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 from the user LiveData sets bit 0, which executeBindings tests with mask 0xd.
     */
    private boolean onUserChanged(LiveData localFieldUser, int mLocalFieldId) {
        switch (mLocalFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(LiveData localFieldCount, int mLocalFieldId) {
        switch (mLocalFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        UserViewModel viewModel = this.viewModel;
        // Clicks made before a view model is set do nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onContinueClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserViewModel viewModel = this.viewModel;

        int viewModelUserViewsVisibility = 0;
        String viewModelUserEmail = null;
        LiveData viewModelUser = null;
        User user = null;
        String viewModelUserUserName = null;
        boolean viewModelUserHasAuthToken = false;
        String viewModelUserHasAuthTokenNavLogoutNavLogin = null;
        Integer viewModelUserViewsGetValue = null;
        LiveData viewModelUserViews = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is bits 0, 2 and 3: a user change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                }
                // Observes the current user LiveData in slot 0, replacing any earlier one; with a
                // null view model it passes null and so observes nothing.
                updateLiveDataRegistration(0, viewModelUser);

                if (viewModelUser != null) {
                    user = (User) viewModelUser.getValue();
                }

                // With no user, email and name stay null and hasAuthToken stays false, so the
                // button gets the login label.
                if (user != null) {
                    viewModelUserEmail = user.getEmail();
                    viewModelUserUserName = user.getUserName();
                    viewModelUserHasAuthToken = user.hasAuthToken();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelUserHasAuthToken) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                viewModelUserHasAuthTokenNavLogoutNavLogin = actionButton.getResources().getString(
                        viewModelUserHasAuthToken ? R.string.nav_logout : R.string.nav_login);
            }

            // Mask 0xe is bits 1, 2 and 3: a status change, a new view model or a full rebind. For
            // example, a status change alone gives flags 2, so the 0xd test fails and only this
            // block and the visibility writes run.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelUserViews = viewModel.getUserStatus();
                }
                updateLiveDataRegistration(1, viewModelUserViews);

                if (viewModelUserViews != null) {
                    viewModelUserViewsGetValue = (Integer) viewModelUserViews.getValue();
                }

                // safeUnbox turns a null value into 0, which is View.VISIBLE, so the texts are
                // shown until a status value arrives.
                viewModelUserViewsVisibility = ViewDataBinding.safeUnbox(viewModelUserViewsGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelUserEmail);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelUserUserName);
            TextViewBindingAdapter.setText(this.actionButton, viewModelUserHasAuthTokenNavLogoutNavLogin);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleText.setVisibility(viewModelUserViewsVisibility);
            this.subtitleText.setVisibility(viewModelUserViewsVisibility);
        }
        // The listener is set only on a full rebind, because it never changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54: view model variable id
        if (54 == variableId) {

            setViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserViewModel ViewModel) {
        // Registers the new view model in slot 2 so its property changes reach onViewModelChanged;
        // this happens before the view model is stored and bit 2 is set.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 falls within masks 0xd, 0xe and 0x8, so a full rebind recomputes the texts and
            // visibility and also attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
