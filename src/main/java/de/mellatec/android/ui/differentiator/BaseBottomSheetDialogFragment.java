/*
 * Gives a bottom-sheet fragment its dependency-injection component. getContext and the layout
 * inflater hand out wrappers bound to this fragment, and componentManager builds the component on
 * first use. The attach callbacks then inject DifferentiatorValueSelectionDialog through
 * SelectFragmentEntryPoint. The wrapper must exist before injection, so both onAttach overloads
 * call ensureContextWrapper first.
 */
package de.mellatec.android.ui.differentiator;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account.ui.BaseNavBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import differentiator.select.SelectFragmentEntryPoint;

/**
 * Hilt base of DifferentiatorValueSelectionDialog (the generated Hilt_ class): wraps the context,
 * creates the fragment component lazily and injects once on attach.
 */
public abstract class BaseBottomSheetDialogFragment extends BaseNavBottomSheet implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile so that a thread passing the unlocked first check in componentManager sees a fully
     * built instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Runs once per attachment. contextFixDisabled is read at the same time as the wrapper is
     * built, and it later decides what getContext returns once the fragment is detached.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and unless the fix is disabled, null is
        // returned rather than the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that can reach the component, not the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking takes the lock only while no manager exists, so racing first
        // calls still create a single instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the inject call, so a later attach skips injection.
            injected = true;
            ((SelectFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<DifferentiatorValueSelectionDialog>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity, because the existing
        // wrapper stays bound to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }
}
