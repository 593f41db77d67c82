/*
 * Returns whatever HttpClientFactory.create() produces and ignores the container argument.
 * INSTANCE is the only instance, because the constructor is private.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.HttpClientFactory;

public final class StaticFactoryProvider implements ComponentProvider {
    public static final StaticFactoryProvider INSTANCE = new StaticFactoryProvider();

    private StaticFactoryProvider() {
    }

    @Override
    public final Object create(ComponentFactory container) {
        return HttpClientFactory.create();
    }
}
