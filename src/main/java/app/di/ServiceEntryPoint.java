/*
 * Service-level component type; implementing ServiceInjector is what lets BaseFcmService cast to
 * it.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceEntryPoint implements ServiceComponent, GeneratedComponent, ServiceInjector {
}
