/*
 * Creates a new Store with no dependencies on each create call, ignoring the container. INSTANCE
 * is the only instance.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.Store;

public final class StoreProvider implements ComponentProvider {
    public static final StoreProvider INSTANCE = new StoreProvider();

    private StoreProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory container) {
        return new Store();
    }
}
