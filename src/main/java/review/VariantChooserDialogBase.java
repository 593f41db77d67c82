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
import de.mellatec.android.ui.reviews.userreview.VariantChooserDialog;

/**
 * Base class through which Hilt injects {@link VariantChooserDialog}
 * using {@link review.VariantChooserDialogInjector}.
 */
public abstract class VariantChooserDialogBase extends BaseNavBottomSheet implements GeneratedComponentManagerHolder {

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
     * True when the get-context fix is disabled. It is assigned alongside the first wrapper only
     * and is false until then.
     */
    private boolean contextFixDisabled;

    /**
     * Component manager of this fragment
     */
    private volatile FragmentComponentManager componentManagerInstance;

    /**
     * Creates the wrapper and reads the flag on the first call only. Later values of super.getContext() do
     * not replace them.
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
        // The flag is still false before a wrapper exists, so a null super.getContext() returns null rather
        // than wrapping null.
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
        // Views inflated by the clone get a wrapper bound to this dialog instead of the plain
        // inflater context.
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
        // Double-checked locking. The volatile field prevents other threads from seeing a
        // half-built manager.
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
            // Set before the call so reentry returns early. If inject throws, the flag remains set
            // and no retry happens.
            injected = true;
            VariantChooserDialogInjector injector = (VariantChooserDialogInjector) generatedComponent();
            VariantChooserDialog instance = UnsafeCasts.unsafeCast(this);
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
        // Must be read before ensureContextWrapper, which makes the wrapper non-null and would
        // hide the first attach.
        boolean isFragmentAddedMultipleTimes = wrapper == null ||  // The wrapper is null on the first attach.
                FragmentComponentManager.findActivity(wrapper) == activity;
        // A second attach to a different activity fails here instead of keeping the old wrapper.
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
        // This and onAttach(Activity) may both fire for one attach, and the injected flag stops a repeat
        // injection.
        ensureContextWrapper();
        injectIfNeeded();
    }
}
