/*
 * Sets up dependency injection for the top base products fragment. It lazily builds one component
 * manager per fragment and wraps the host context and the layout inflater so lookups and inflated
 * views reach that component. It also supplies a view model factory based on the component and
 * injects the fragment when it first attaches. ensureContextWrapper reads super.getContext(), so
 * both onAttach overloads call super.onAttach before it and inject only after it.
 */
package app.domain.shop;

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

import de.mellatec.android.ui.topbaseproducts.TopBaseProductsFragment;

public abstract class HiltTopBaseProductsFragmentBase extends BottomNavFragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManagerInstance;
  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper first runs, so getContext returns null before the first
   * attachment.
   */
  private boolean contextFixDisabled;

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
    // After detachment this returns null, unless the fix flag was read as disabled; then the
    // wrapper cached at first attachment keeps being returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the fresh inflater, so views inflated through it can reach the fragment's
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

  /**
   * Creates the component manager. Subclasses may override this method.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment through the generated entry point, at most once.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a second attach skips injection, and a failed inject is not
      // retried; the cast requires the concrete subclass to be TopBaseProductsFragment.
      injected = true;
      ((TopBaseProductsFragmentInjector) generatedComponent()).inject((TopBaseProductsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet; a later attach to a different
    // activity than the wrapped one fails this state check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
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
