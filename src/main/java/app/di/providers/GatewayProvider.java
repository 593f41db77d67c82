/*
 * Supplies a new SettingsHolder on every create call, built around the Storage the given scope
 * resolves. The private constructor leaves INSTANCE as the only instance.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.Storage;
import app.settings.SettingsHolder;

public final class GatewayProvider implements ComponentProvider {
    public static final GatewayProvider INSTANCE = new GatewayProvider();

    private GatewayProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory scope) {
        return new SettingsHolder((Storage) scope.get(Storage.class));
    }
}
