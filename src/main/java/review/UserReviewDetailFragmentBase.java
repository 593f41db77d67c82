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
import de.mellatec.android.ui.reviews.userreview.UserReviewDetailFragment;

/**
    Base class through which Hilt injects {@link UserReviewDetailFragment}
    using {@link review.UserReviewDetailFragmentInjector}.
 */
public abstract class UserReviewDetailFragmentBase extends BottomNavFragment implements GeneratedComponentManagerHolder {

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
     * True when the get-context fix is disabled. It is set only when the wrapper is first created
     * and stays false before that.
     */
    private boolean hasContextFix;

    /**
     * Component manager of this fragment
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Creates the wrapper and reads the flag once. Later calls keep the first wrapper even if
     * super.getContext() returns something else.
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
        // Before any wrapper exists the flag is false, so a null super.getContext() returns null here
        // instead of wrapping null.
        if (super.getContext() == null && !hasContextFix) {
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
        // Views inflated through the clone get a wrapper bound to this fragment instead of the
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
     * Create the component manager of this fragment
     *
     * @return the new component manager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Get the component manager of this fragment, creating it on first use
     *
     * @return the component manager
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built manager.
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
        if (!injected) {
            // Set before injecting, so a nested call returns early. If inject throws, injection is
            // not retried.
            injected = true;
            final UserReviewDetailFragmentInjector injector = (UserReviewDetailFragmentInjector) generatedComponent();
            UserReviewDetailFragment instance = UnsafeCasts.unsafeCast(this);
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
        // Read before ensureContextWrapper, which would make the wrapper non-null and hide the
        // first-attach case.
        boolean isFragmentAddedMultipleTimes = wrapper == null || // The wrapper is null on the first attach.
                FragmentComponentManager.findActivity(wrapper) == activity;
        // A later attach to a different activity fails here instead of reusing the old wrapper.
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
        // Both this and w0 may run for one attach, and the injected flag limits injection to one
        // pass.
        ensureContextWrapper();
        injectIfNeeded();
    }
}
