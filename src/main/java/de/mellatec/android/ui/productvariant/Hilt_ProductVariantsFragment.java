/*
 * Gives ProductVariantsFragment its Hilt setup: a context wrapper tied to the fragment's
 * component, a lazily built component manager, and one-time injection through
 * ProductVariantsFragmentEntryPoint. Both onAttach overloads build the wrapper first and then
 * inject, so members are filled before the subclass uses them after attach. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is swapped for
 * Hilt's fragment factory.
 */
package de.mellatec.android.ui.productvariant;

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

import productlist.ProductVariantsFragmentEntryPoint;

/**
 * Hilt base of ProductVariantsFragment, like the other fragments' Hilt bases: injects it through ProductVariantsFragmentEntryPoint on attach.
 */
public abstract class Hilt_ProductVariantsFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile together with componentManagerLock, so the double-checked creation in
   * componentManager publishes one instance to every thread.
   */
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();

  /**
   * Built once per fragment instance and kept; the check in onAttach(Activity) refuses a later
   * attach to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the stored wrapper even after the fragment's own context
   * has become null.
   */
  private boolean contextFixDisabled;

  /**
   * Lets both onAttach paths call injectIfNecessary while injection happens once.
   */
  private boolean injected = false;

    private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context, as the plain Fragment does, unless the fix flag is
    // disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper of itself, so views it inflates see the fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized  (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one passed in here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

    protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a second attach finds it already true.
      injected = true;
      ((ProductVariantsFragmentEntryPoint) generatedComponent()).inject((ProductVariantsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when an earlier wrapper belongs to another activity, meaning this instance was
    // retained and reattached elsewhere.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Wrapper before injection: injected members may read the fragment's context.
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
