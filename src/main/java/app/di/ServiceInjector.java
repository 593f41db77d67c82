/*
 * Declares the inject method for the FCM listener service in the service component; BaseFcmService
 * calls it once from onCreate through a cast, and ServiceEntryPoint implements it.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.MellatecFcmListenerService;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MellatecFcmListenerService.class
)
@GeneratedEntryPoint
public interface ServiceInjector {
  void inject(MellatecFcmListenerService mellatecFcmListenerService);
}
