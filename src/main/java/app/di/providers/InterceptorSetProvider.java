/*
 * Collects the container's set of HandlerRegistry.HandlerResolver entries and passes that raw set
 * to a new HandlerRegistry on each create call. INSTANCE is the only instance.
 */
package app.di.providers;

import java.util.Set;

import components.ComponentFactory;
import components.ComponentProvider;
import handlers.HandlerRegistry;

public final class InterceptorSetProvider implements ComponentProvider {
    public static final InterceptorSetProvider INSTANCE = new InterceptorSetProvider();

    private InterceptorSetProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory container) {
        Set resolvers = container.getSet(HandlerRegistry.HandlerResolver.class);
        return new HandlerRegistry(resolvers);
    }
}
