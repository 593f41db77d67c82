/*
 * Base fragment that connects the product compare screen to Hilt dependency injection. On attach
 * it builds a wrapped context once, then injects the fragment's members through the entry point
 * taken from a lazily created component manager. getContext and the layout inflater hand out
 * wrapped contexts, so views and lookups see the component. Default view models come from a
 * factory that Hilt decorates.
 */
package productcompare;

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

import de.mellatec.android.ui.productcompare.ProductCompareFragment;

/**
 * Hilt base class of {@link ProductCompareFragment}: wraps the context, provides the component
 * manager and injects the fragment's members on attach.
 */
public abstract class HiltProductCompareFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach or getContext call and reused afterwards, because the null check
   * in initContextWrapper keeps the first wrapper.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManagerField;

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix flag unset, null is returned rather than building a wrapper
    // around a null base.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field: the unlocked read skips the lock once the
    // manager is set, and the second check stops two threads from both creating one.
    if (componentManagerField == null) {
      synchronized (componentLock) {
        if (componentManagerField == null) {
          componentManagerField = createComponentManager();
        }
      }
    }
    return componentManagerField;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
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
    // The flag is set before injecting, so later onAttach calls from either overload skip a second
    // injection.
    if (!injected) {
      injected = true;
      ((ProductCompareFragmentEntryPoint) generatedComponent())
          .inject((ProductCompareFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment reattached to another activity fails this check, since an existing wrapper's
    // activity must match the new one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }
}
