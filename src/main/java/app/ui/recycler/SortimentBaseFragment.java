/*
 * Hilt base class for SortimentFragment. It hands out a Hilt-wrapped context from getContext and
 * from the layout inflater, creates its component manager lazily with double-checked locking, and
 * runs member injection once on the first onAttach. Either onAttach overload first creates the
 * context wrapper, then injects through the SortimentFragmentComponent entry point. View models
 * are built through Hilt's fragment factory, which wraps the default factory. The wrapper is
 * created once and kept, so re-attaching to a different activity is rejected.
 */
package app.ui.recycler;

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

import de.mellatec.android.ui.sortiment.SortimentFragment;

public abstract class SortimentBaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays false until the first attach sets it together with contextWrapper.
     */
    private boolean contextFixDisabled;
    /**
     * volatile so the unsynchronized first null check in componentManager sees a fully built
     * instance published by another thread.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;

    @Override
    public Context getContext() {
        // After detach the base context is null. Unless the fix is disabled, this returns null
        // rather than the kept wrapper. When the fix is disabled, the old wrapper is still
        // returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    private void ensureContextWrapper() {
        // Runs only once: later attaches reuse the first wrapper, which is why onAttach(Activity)
        // checks that the activity still matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper so views inflated by this fragment get a
        // context that can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models annotated with @HiltViewModel can be created
        // for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called at most once, from componentManager; subclasses may override it to supply another
     * manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeated onAttach with the same activity passes. A different activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // The flag is set before inject runs. If both onAttach overloads run, injection still happens once,
        // and a throwing inject is not retried.
        this.injected = true;
        ((SortimentFragmentComponent) generatedComponent()).inject((SortimentFragment) UnsafeCasts.unsafeCast(this));
    }
}
