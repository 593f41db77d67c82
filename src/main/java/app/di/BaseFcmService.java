/*
 * Base for the FCM listener service that lazily creates one ServiceComponentManager and injects
 * the concrete service once, from onCreate, before the framework's onCreate runs.
 * componentManager() uses double-checked locking on a volatile field, so concurrent first calls
 * still create a single manager, and createComponentManager is the point to override.
 */
package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import de.mellatec.android.MellatecFcmListenerService;

public abstract class BaseFcmService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectIfNeeded();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  /**
   * Creates the component manager. This method can be overridden.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      // Works because ServiceEntryPoint implements ServiceInjector; the unsafe cast assumes this
      // object is the concrete listener service.
      ServiceInjector es = (ServiceInjector) generatedComponent();
      es.inject(UnsafeCasts.<MellatecFcmListenerService>unsafeCast(this));
    }
  }
}
