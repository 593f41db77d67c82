/*
 * Base fragment that wires the product detail screen into Hilt. Either onAttach overload builds a
 * context wrapper and then calls injectOnce, which casts the generated component to
 * ProductDetailEntryPoint and this fragment to ProductDetailFragment. A single
 * FragmentComponentManager is created lazily and shared by every generatedComponent call.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views
 * resolve through the fragment component. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package app.productdetail;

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
import de.mellatec.android.ui.product.ProductDetailFragment;

public abstract class HiltBaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Captured when the wrapper is first built. When true, getContext still takes the wrapper path
     * after the fragment's own context becomes null.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only once and later calls keep the first one, which is why
     * onAttach(Activity) checks that it still belongs to the attaching activity.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            HiltBaseFragment outer = this;
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), outer);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public Context getContext() {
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
        // Clones the inflater into a wrapped context so views inflated by this fragment can reach
        // the fragment component.
        inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return inflater;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once
        if (this.componentManagerInstance == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }
            }
        }

        return this.componentManagerInstance;
    }

    /**
     * Overridable factory that componentManager calls at most once, under the lock.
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
        // Wraps the superclass factory with the fragment default factory from
        // DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the inject call, so later attaches skip injection even if
            // injection throws.
            this.injected = true;
            ((ProductDetailEntryPoint)this.generatedComponent()).inject((ProductDetailFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        boolean sameActivity = true;

        // A retained fragment re-attached to another activity would keep a stale context
        if (existingWrapper != null && FragmentComponentManager.findActivity(existingWrapper) != activity) {
            sameActivity = false;
        }

        // On the first attach there is no wrapper yet, so the check passes. It fails with this
        // message when the existing wrapper's activity differs from the one now attaching.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not check whether the context has changed.
        this.ensureContextWrapper();
        this.injectOnce();
    }
}
