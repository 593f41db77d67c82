package review;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.account.ui.BaseNavBottomSheet;
import de.mellatec.android.ui.reviews.userreview.UserReviewsSortDialog;

/**
 * Base class through which Hilt injects {@link UserReviewsSortDialog}
 * using {@link review.UserReviewsSortDialogInjector}.
 */
public abstract class UserReviewsSortDialogBase extends BaseNavBottomSheet implements GeneratedComponentManagerHolder {

    /**
     * Component lock object
     */
    private final Object componentManagerLock = new Object();
    /**
     * Context wrapper created for Hilt
     */
    private ContextWrapper contextWrapper;
    /**
     * Flag that controls the injection of the Fragment
     */
    private boolean injected = false;
    /**
     * True when the get-context fix is disabled. It is written only when the first wrapper is made
     * and is false before.
     */
    private boolean contextFixDisabled;

    /**
     * Component manager of this fragment
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * The body runs once. The first wrapper and flag persist even if super.getContext() later returns
     * something else.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /*
     * Returns the Hilt context wrapper, or null when there is no base context
     * and the get-context fix is not disabled.
     */
    @Override
    public Context getContext() {
        // With no wrapper yet the flag is false, so a null super.getContext() returns null instead of
        // wrapping null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /*
     * Clones the inflater into a Hilt context wrapper.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper tied to this dialog, so inflated views do not see the
        // bare inflater context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Get the component associated with this fragment
     *
     * @return the requested component
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Wraps the default view model factory with Hilt's factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the component manager of this fragment, creating it on first use
     *
     * @return the component manager
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile so no thread sees a partly built manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Create the component manager of this fragment
     *
     * @return the new component manager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject this fragment
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set first so a reentrant call returns early. A throwing inject leaves it true, so
            // injection is not retried.
            injected = true;
            UserReviewsSortDialogInjector injector = (UserReviewsSortDialogInjector) generatedComponent();
            UserReviewsSortDialog instance = UnsafeCasts.unsafeCast(this);
            injector.inject(instance);
        }
    }

    /**
     * This method gets called when this fragment is attached to an activity
     *
     * @param activity to connect to
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Taken before ensureContextWrapper, which would make the wrapper non-null and hide the
        // first attach.
        boolean isFragmentAddedMultipleTimes = wrapper == null ||  // The wrapper is null on the first attach.
                FragmentComponentManager.findActivity(wrapper) == activity;
        // Attaching again to a different activity fails here instead of reusing the earlier
        // wrapper.
        Preconditions.checkState(isFragmentAddedMultipleTimes,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * This method gets called when this fragment is attached to a context
     *
     * @param context to connect to
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both this and onAttach(Activity) can run during one attach, and the injected flag limits injection to
        // one pass.
        ensureContextWrapper();
        injectIfNeeded();
    }
}
