/*
 * Lets a SearchFilterFragment built on the bottom-navigation base be injected by Hilt. On attach
 * it builds a context wrapper tied to this fragment. It then injects once through
 * SearchFilterFragmentEntryPoint, taken from a fragment component that is created lazily and kept
 * for the fragment's life. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * default view-model factory comes from Hilt, so views and view models resolve through that
 * component.
 */
package app.search;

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

import de.mellatec.android.ui.search.filter.SearchFilterFragment;

import app.account.ui.BottomNavFragment;

public abstract class BaseFilterFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach, or on the first getContext call while a host context is set, and
   * then kept; onAttach(Activity) checks later attaches against it.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a repeated onAttach does not inject a second time.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // This returns null before the first attach and after detach. Only when the context fix is
    // disabled does it keep returning the cached wrapper after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the inflater with a context wrapper bound to this fragment
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so callers that race on first use share one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager that is used by this Fragment.
   * <p>
   * Override this method if you want custom {@link FragmentComponentManager}  to be used.
   * <p>
   * Note: The {@link FragmentComponentManager} returned by this method is not cached. Calling this
   * method multiple times will return new instances of the {@link FragmentComponentManager} each
   * time.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component creates the manager on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the default factory from super.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SearchFilterFragmentEntryPoint) generatedComponent()).inject(
          UnsafeCasts.<SearchFilterFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A non-null wrapper means an earlier attach; if the new activity differs, checkState throws
    // IllegalStateException with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach(context) can call onAttach(activity) as well; the null check on the wrapper
    // and the injected flag make the second pass do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
