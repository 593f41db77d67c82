/*
 * Hooks an activity into Hilt dependency injection. The constructor registers a context-available
 * listener that injects the activity once, through a component that componentManager creates
 * lazily and then keeps. onCreate links the saved state holder and onDestroy clears it.
 * generatedComponent, the injection and the default ViewModel factory all go through that one
 * component manager.
 */
package de.mellatec.android.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.account.ui.MainActivityInjector;

public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Created at most once by componentManager; volatile so that the double-checked lock below
     * sees a fully built manager from any thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Stays true after the first injection, so a repeated context callback does not inject twice.
     */
    private boolean injected = false;
    /**
     * Registers the listener in the constructor so it is in place before the activity first
     * receives a context.
     */
    BaseComponentActivity(){
        registerInjectionCallback();
    }
    protected ActivityComponentManager createComponentManager() {return new ActivityComponentManager(this);}

    private void registerInjectionCallback() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }
    // Injects MainActivity only once, as soon as a context is available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The injector's inject method takes a MainActivity, so this activity is passed as one
            // through unsafeCast.
            MainActivity main = UnsafeCasts.unsafeCast(this);
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            injector.inject(main);
        }
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so that ViewModels are created through the activity
        // component.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpSavedStateHandle();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
    private void setUpSavedStateHandle() {
        // Only an application that is a GeneratedComponentManager gets a saved state holder;
        // otherwise the field stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only when isInvalid reports true, so a valid holder keeps the extras
            // it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the second check, under
        // componentLock, stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }
}
