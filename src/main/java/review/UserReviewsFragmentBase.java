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

import app.account.ui.BottomNavFragment;
import de.mellatec.android.ui.reviews.userreview.UserReviewsFragment;

public abstract class UserReviewsFragmentBase extends BottomNavFragment implements GeneratedComponentManagerHolder {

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
     * True when the get-context fix is disabled. It is only set together with the first wrapper,
     * so it is false before then.
     */
    private boolean hasContextFix;

    /**
     * Component manager of this fragment
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Only the first call creates the wrapper and reads the flag. Later calls keep them even if
     * super.getContext() changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /*
     * Returns the Hilt context wrapper, or null when there is no base context
     * and the get-context fix is not disabled.
     */
    @Override
    public Context getContext() {
        // Until a wrapper exists the flag is false, so a null super.getContext() returns null rather than
        // wrapping null.
        if ((super.getContext() == null) && (!this.hasContextFix)) {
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
        // Inflated views receive a wrapper bound to this fragment instead of the inflater's own
        // context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Get the component manager of this fragment, creating it on first use
     *
     * @return the component manager
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. Volatile ensures other threads never observe a half-built
        // manager.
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
     * Inject this fragment
     */
    protected void injectIfNeeded() {
        if (injected) {
            return;
        }
        // Marked before injecting so a nested call exits early. If inject throws, the flag stays
        // set and nothing retries.
        injected = true;
        UserReviewsFragmentInjector injector = (UserReviewsFragmentInjector) generatedComponent();
        UserReviewsFragment instance = UnsafeCasts.unsafeCast(this);
        injector.inject(instance);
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
        // Checked before ensureContextWrapper, since that call makes the wrapper non-null and
        // would mask the first attach.
        boolean isFragmentAddedMultipleTimes = wrapper == null ||  // The wrapper is null on the first attach.
                FragmentComponentManager.findActivity(wrapper) == activity;
        // A re-attach to another activity fails here instead of keeping the stale wrapper.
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
        // This and onAttach(Activity) may both run for one attach, and the injected flag prevents a second
        // injection.
        ensureContextWrapper();
        injectIfNeeded();
    }
}
