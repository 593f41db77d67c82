/*
 * Wraps the container's Storage in a new ModelFileHelper on each create call. INSTANCE is the only
 * instance, because the constructor is private.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.Storage;
import mlmodel.ModelFileHelper;

public final class RepositoryProvider implements ComponentProvider {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    private RepositoryProvider() {
    }

    @Override
    public final Object create(ComponentFactory container) {
        return new ModelFileHelper((Storage) container.get(Storage.class));
    }
}
