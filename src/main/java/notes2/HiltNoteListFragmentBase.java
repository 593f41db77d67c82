/*
 * Wires a bottom-navigation fragment into Hilt. It hands out wrapped contexts and inflaters,
 * supplies Hilt's ViewModel factory, and reaches its component through a FragmentComponentManager
 * built on first request. Either onAttach overload calls initContextWrapper and then inject, and
 * inject pulls the component through generatedComponent and componentManager. The wrapper and the
 * context-fix flag are stored together, only once, and are shared by getContext and the activity
 * check.
 */
package notes2;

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

import de.mellatec.android.ui.notepad.NoteListFragment;

/**
 * Injection base for NoteListFragment. It builds its component lazily and injects it once, the
 * first time onAttach(Activity) or onAttach(Context) runs.
 */
public abstract class HiltNoteListFragmentBase extends BottomNavFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean injected;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile because componentManager reads it outside the lock; without it, a thread could see
     * a manager that is not fully built.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Captured only when the wrapper is first built; getContext uses it to decide whether to
     * return the wrapper once super.getContext() is null.
     */
    private boolean fragmentGetContextFixDisabled;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Guarded by the null check, so the first base context wins: reattaching leaves both
            // this wrapper and the flag unchanged.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The flag stays false until the wrapper is created, so a null super.getContext() before then
        // yields null.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        // Example: after a detach, super.getContext() is null; if the flag was true when the
        // wrapper was built, this returns that earlier wrapper; otherwise getContext returned null
        // above.
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater receive the Hilt-wrapped context rather than
        // the host's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null check avoids locking on every call; the inner one, under the lock, lets
        // only one thread create the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only while the field is still null, under the lock; subclasses may override it to
     * supply another manager.
     */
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
        // The flag is set before injecting, so repeated onAttach calls inject at most once and a
        // throwing injection is not retried. The cast needs this object to be a NoteListFragment.
        if (!this.injected) {
            this.injected = true;
            ((NoteListFragmentComponent) generatedComponent()).inject(
                    (NoteListFragment) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        boolean sameActivity = true;

        // The check fails only when a wrapper already exists and resolves to an activity other
        // than the one passed in.
        if (!(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)) {
            sameActivity = false;
        }

        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as onAttach(Activity), but without the activity check.
        initContextWrapper();
        inject();
    }
}
