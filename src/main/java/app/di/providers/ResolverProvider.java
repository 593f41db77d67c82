/*
 * Builds a new HandlerRegistry.HandlerResolver for Handler.class on each create call. The resolver
 * receives the container's provider for SettingsHolder rather than a resolved SettingsHolder.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import handlers.Handler;
import handlers.HandlerRegistry;
import app.settings.SettingsHolder;

public final class ResolverProvider implements ComponentProvider {
    public static final ResolverProvider INSTANCE = new ResolverProvider();

    private ResolverProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory container) {
        return new HandlerRegistry.HandlerResolver(Handler.class, container.getProvider(SettingsHolder.class));
    }
}
