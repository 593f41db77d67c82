/*
 * Builds a new Service on each create call, passing it the container's provider for Store instead
 * of a Store instance. INSTANCE is the only instance.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.Service;
import core.Store;

public final class ServiceProvider implements ComponentProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    private ServiceProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory container) {
        return new Service(container.getProvider(Store.class));
    }
}
