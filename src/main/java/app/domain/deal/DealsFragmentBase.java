/*
 * Connects the deals fragment to Hilt. One FragmentComponentManager is created lazily and shared
 * by componentManager and generatedComponent. The fragment's context and layout inflater are
 * wrapped so that lookups go through that component. DealsFragment is injected through
 * DealsFragmentInjector on attach. Each onAttach overload builds the context wrapper first and
 * then calls inject, whose flag allows a single injection per instance.
 */
package app.domain.deal;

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
import de.mellatec.android.ui.deals.DealsFragment;

public abstract class DealsFragmentBase extends BottomNavFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager call; volatile so that the double-checked lock
     * publishes a fully built manager to other threads.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Made once and kept, so later calls return the same wrapper even after
            // super.getContext() changes.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is built, so it stays false before the first attach.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached with the fix on, the null passes through; with the fix disabled, the
        // wrapper built earlier is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new Hilt wrapper around the inflater, so views inflated with it
        // resolve against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock keeps two racing threads from each creating a
                // manager.
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Both onAttach methods call this, and the flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            ((DealsFragmentInjector) generatedComponent()).inject((DealsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before ensureContextWrapper, so on a repeated attach the existing wrapper must
        // belong to this same activity, or checkState throws.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // This overload has no activity check; it only ensures the wrapper and then injects.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
