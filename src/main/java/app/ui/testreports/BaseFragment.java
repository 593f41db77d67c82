/*
 * Hooks a TestReportDetailFragment on the bottom-navigation base into Hilt. Attaching builds a
 * context wrapper around the host context and then injects the fragment once through
 * TestReportDetailEntryPoint. That entry point is cast from a fragment component made on first
 * request and reused afterwards. The same wrapper backs getContext, while layout inflation gets
 * its own wrapper around the inflater. View models come from Hilt's factory layered over the
 * default one, and the fragment itself is cast to TestReportDetailFragment for the inject call.
 */
package app.ui.testreports;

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

import de.mellatec.android.ui.testreport.TestReportDetailFragment;

import app.account.ui.BottomNavFragment;

/**
 * Base for TestReportDetailFragment: wraps the context, supplies the fragment component and injects on
 * attach.
 */
public abstract class BaseFragment extends BottomNavFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the host context and kept across detach.
   */
  private ContextWrapper contextWrapper;

  // Cached together with the context wrapper so the flag lookup runs only once.
  private boolean contextFixDisabled;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while no host context is set, unless the context fix is disabled and a wrapper
    // exists, in which case that wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a fresh wrapper around the inflater rather than the cached one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Volatile so the unlocked first check in componentManager sees the stored manager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two racing first callers build only one manager.
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden.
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
   * Raised before the inject call, so later attaches skip injection.
   */
  private boolean injected = false;

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      TestReportDetailEntryPoint es = (TestReportDetailEntryPoint) generatedComponent();
      es.inject(UnsafeCasts.<TestReportDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // After a first attach the wrapper is set, and attaching to a different activity then throws
    // IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // This can itself reach onAttach(Activity) during the same attach; the wrapper and injected
    // checks turn the second round into a no-op.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }
}
