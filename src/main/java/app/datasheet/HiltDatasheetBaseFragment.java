/*
 * Base fragment that wires a DatasheetFragment into Hilt injection on top of BottomNavFragment. On
 * attach it builds a context wrapper around the host context, then injects once through
 * DatasheetFragmentEntryPoint, which it gets from a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out Hilt-wrapped contexts, so lookups and inflated views
 * inside the fragment go through its component. The default view-model factory is routed through
 * Hilt's fragment factory.
 */
package app.datasheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.account.ui.BottomNavFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.mellatec.android.ui.datasheet.DatasheetFragment;

public abstract class HiltDatasheetBaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built. While it is false, getContext returns
     * null after detach instead of the old wrapper.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile, so the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second onAttach from injecting the fields again.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once, so later host contexts are not picked up; onAttach(Activity)
     * checks that the host has not changed.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The host context is gone, meaning the fragment is detached. Null is returned unless the
        // flag, read when the wrapper was built, says to keep handing out the old wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt-wrapped context, so views inflated by this fragment
        // resolve through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set. The second read, under the
        // lock, stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Override point for another manager; componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated attach cannot inject twice. The
            // unchecked cast assumes this instance is a DatasheetFragment.
            this.injected = true;
            DatasheetFragmentEntryPoint entryPoint = (DatasheetFragmentEntryPoint)this.generatedComponent();
            entryPoint.inject((DatasheetFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper tied to the first
        // one. The state check fails in that case; it passes when no wrapper exists yet.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Skips the activity check but runs the same idempotent wrapper and injection steps.
        this.ensureContextWrapper();
        this.injectOnce();
    }
}
