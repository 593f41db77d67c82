/*
 * Lets OfferListFragment, a bottom navigation fragment, receive injected fields: its onAttach
 * overrides create a context wrapper and then inject through OfferListFragmentEntryPoint, obtained
 * from the fragment component. The component manager is made on first demand in componentManager,
 * with double-checked locking so that concurrent callers share one. getContext and
 * onGetLayoutInflater return wrapped contexts rather than the host's own, so lookups made from the
 * fragment or its views go through the wrapper. The wrapper and the injected flag are kept for the
 * instance's life, so a reattach reuses the first wrapper and skips injection.
 */
package offers;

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

import de.mellatec.android.ui.offer.OfferListFragment;
import app.domain.filter.OfferListFragmentEntryPoint;

/**
 * Hilt base of OfferListFragment (Hilt_OfferListFragment): wraps the context, supplies the fragment
 * component and injects through OfferListFragmentEntryPoint on attach.
 */
public abstract class BaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while the wrapper is null, so the host context captured on the first call
            // stays in use afterwards.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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

    protected void injectFragment() {
        // The framework runs onAttach(Context) and, for an activity host, onAttach(Activity)
        // during one attach; this flag limits injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((OfferListFragmentEntryPoint) generatedComponent()).inject((OfferListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reads the field before ensureContextWrapper so that the check sees a wrapper from an
        // earlier attach, not one made just now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built from the inflater itself, so the views it
        // inflates see this fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
