/*
 * Hilt base for HiltTestActivity. A listener registered in the constructor injects the activity
 * through HiltTestActivityInjector when a context becomes available, and the injected flag limits
 * this to one call. The ActivityComponentManager is created lazily under a double-checked lock and
 * backs both generatedComponent and the view-model factory. onCreate takes the component's
 * SavedStateHandleHolder, seeding it with default creation extras when it is invalid, and
 * onDestroy clears it.
 */
package de.mellatec.android.util;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.util.idle.HiltTestActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HiltTestActivity} that creates its component and injects it once a context is available.
 */
public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until the first componentManager call; volatile so that a manager built under the lock
     * is seen fully by other threads.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private, so subclasses must live in this package.
     */
    HiltActivityBase() {
        super();
        // Registered at construction, so the listener exists before any context is reported.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Ensures availability of the {@link SavedStateHandleHolder}
     */
    private void initSavedStateHandle() {
        // Skipped unless the application is a Hilt component holder; in that case the holder stays
        // null and onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder is given this activity's default view-model creation extras.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates the {@link ActivityComponentManager} of this activity.
     *
     * @return a new instance of {@link ActivityComponentManager}
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initSavedStateHandle skipped setup or onCreate never ran.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a later context callback does nothing.
            injected = true;
            HiltTestActivityInjector injector = (HiltTestActivityInjector) generatedComponent();
            // Unchecked cast to the concrete activity type that the injector accepts.
            HiltTestActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }
}
