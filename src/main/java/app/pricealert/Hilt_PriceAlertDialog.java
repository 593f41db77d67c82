/*
 * Supplies Hilt injection for the price alert bottom sheet. Each onAttach overload builds a
 * context wrapper, then injects fields once through the entry point taken from a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts, and the
 * default ViewModel factory is routed through Hilt. These methods share four pieces of state: the
 * wrapper, the flag read with it, the manager and the injected flag.
 */
package app.pricealert;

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

import de.mellatec.android.ui.pricealert.PriceAlertDialog;

public abstract class Hilt_PriceAlertDialog extends BaseNavBottomSheet implements GeneratedComponentManagerHolder {
	private ContextWrapper contextWrapper;
	private boolean contextFixDisabled;
	private volatile FragmentComponentManager componentManagerInstance;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	private void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// When the fragment has no context, this returns null unless the fix is disabled.
		// contextFixDisabled stays false until ensureContextWrapper first runs, so it yields null
		// until then.
		if (super.getContext() == null && !contextFixDisabled) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
		// The inflater is cloned with a context wrapper built from it and this fragment, so views
		// inflated here get a wrapped context.
		return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory fragmentFactory = super.getDefaultViewModelProviderFactory();
		return DefaultViewModelFactories.getFragmentFactory(this, fragmentFactory);
	}

	@Override
	public final FragmentComponentManager componentManager() {
		// The volatile field lets callers skip the lock once the manager exists. The second check
		// under componentManagerLock stops two racing callers from each creating one.
		if (componentManagerInstance == null) {
			synchronized (componentManagerLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = createComponentManager();
				}
			}
		}
		return componentManagerInstance;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectOnce() {
		// Injection runs only once even though onAttach may be called more than once; the flag is
		// set before inject runs.
		if (!injected) {
			injected = true;
			PriceAlertDialogEntryPoint entryPoint = (PriceAlertDialogEntryPoint) generatedComponent();
			entryPoint.inject((PriceAlertDialog) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// An existing wrapper means an earlier attach; the check fails unless its activity is the
		// one passed now.
		if (wrapper != null) {
			Context wrapperActivity = FragmentComponentManager.findActivity(wrapper);
			Preconditions.checkState(wrapperActivity == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		}
		ensureContextWrapper();
		injectOnce();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		injectOnce();
	}
}
