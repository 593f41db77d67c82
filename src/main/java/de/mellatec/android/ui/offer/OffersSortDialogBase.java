/*
 * Connects a bottom-sheet dialog to Hilt. On attach it wraps the host context through
 * FragmentComponentManager and then injects the fragment once through OffersSortDialogEntryPoint,
 * using a component that componentManager() creates lazily. getContext() and onGetLayoutInflater()
 * hand out wrapped contexts, so context reads and view inflation see this fragment's component.
 */
package de.mellatec.android.ui.offer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.domain.filter.OffersSortDialogEntryPoint;

public abstract class OffersSortDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Cached wrapper of the host context, created by ensureContextWrapper() on first use and
     * reused afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read together with the wrapper; when true, getContext() no longer returns null early while
     * the host context is null.
     */
    private boolean getContextFixDisabled;

    /**
     * Volatile so the unlocked check in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before inject runs, so a second attach never injects again.
     */
    private boolean injected = false;

    OffersSortDialogBase() {
    }

    /**
     * Creates the {@link ContextWrapper} on first use.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Mirrors a detached fragment: without this, the cached wrapper would still be returned
        // after detach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the parent inflater's settings but gives inflated views a context wrapped
        // for this fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link dagger.hilt.android.internal.managers.FragmentComponentManager}.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from building two managers.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates a new component manager for this Fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment when necessary.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((OffersSortDialogEntryPoint) generatedComponent()).inject(((OffersSortDialog) UnsafeCasts.<OffersSortDialog>unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same Activity; reattaching a
        // retained fragment to a new Activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
