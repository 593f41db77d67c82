/*
 * Static setters that write the analytics wrapper and the PriceAlertRepository into the listener
 * service's fields, which must therefore be non-final and visible to this package.
 */
package app.di;

import de.mellatec.android.MellatecFcmListenerService;

import app.analytics.AnalyticsWrapper;
import app.notes.PriceAlertRepository;

public abstract class ServiceMembersInjector {
  public static void injectAnalyticsWrapper(MellatecFcmListenerService instance, AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectDeviceTokenRepository(MellatecFcmListenerService instance,
      PriceAlertRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }
}
