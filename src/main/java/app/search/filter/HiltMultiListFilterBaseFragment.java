/*
 * Base fragment that wires a MultiListFilterValueFragment into Hilt injection on top of
 * BottomNavFragment. Attaching builds a Hilt context wrapper around the host and then injects once
 * through MultiListFilterEntryPoint, using a lazily created FragmentComponentManager. The
 * overridden getContext, layout inflater and view-model factory all go through Hilt, so lookups
 * inside the fragment use its component.
 */
package app.search.filter;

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

import de.mellatec.android.ui.search.filter.multilist.MultiListFilterValueFragment;

public abstract class HiltMultiListFilterBaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;
    /**
     * Taken from the host context along with the wrapper. While it is false, a detached fragment's
     * getContext returns null rather than the old wrapper.
     */
    private boolean contextFixDisabled;
    /**
     * Volatile, so the double-checked locking in componentManager publishes a complete manager
     * across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents repeated attaches from injecting more than once.
     */
    private boolean injected = false;

    /**
     * The first successful call fixes the wrapper for the instance's lifetime. onAttach(Activity)
     * verifies that the activity behind it stays the same.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // No host context means the fragment is detached. Null is returned unless the flag,
        // captured with the wrapper, keeps the previous wrapper in use.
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
        // Views inflated through the cloned inflater see the Hilt-wrapped context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The fast path avoids locking once the manager exists, and the
        // recheck under the lock prevents two managers from being created.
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
     * Hook for subclasses to supply a different manager; componentManager invokes it at most once
     * per instance.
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
            // The flag is set first so a repeat attach is a no-op. The unchecked cast relies on
            // this instance being a MultiListFilterValueFragment.
            this.injected = true;
            MultiListFilterEntryPoint entryPoint = (MultiListFilterEntryPoint)this.generatedComponent();
            entryPoint.injectMultiListFilterFragment((MultiListFilterValueFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails when a wrapper already exists and its activity differs from the one now attaching,
        // as with a fragment reused across activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // The same wrapper and injection steps as the Activity overload, without the same-activity
        // check.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectOnce();
    }
}
