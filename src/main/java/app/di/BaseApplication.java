/*
 * Base application that builds the singleton-level component on demand and injects the concrete
 * application once, from onCreate. The supplier given to ApplicationComponentManager builds the
 * component with this application in its context module, generatedComponent() goes through that
 * manager, and injectIfNeeded casts the result to ApplicationInjector.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.mellatec.android.MellatecApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return HiltComponents.builder()
          .applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return appComponentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // The cast works only because the built component implements ApplicationInjector, as
      // SingletonEntryPoint does; the unsafe cast assumes this object is the concrete application
      // subclass.
      ApplicationInjector appEntryPoint = (ApplicationInjector) generatedComponent();
      appEntryPoint.inject(UnsafeCasts.<MellatecApplication>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so the injected fields are already set when the
    // framework's onCreate work runs.
    injectIfNeeded();
    super.onCreate();
  }
}
