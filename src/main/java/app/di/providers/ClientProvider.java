/*
 * On each create call, looks up the HttpClientFactory in the container and wraps it in a new
 * ApiClient. The private constructor leaves the stateless INSTANCE as the only instance.
 */
package app.di.providers;

import components.ComponentFactory;
import components.ComponentProvider;
import core.ApiClient;
import core.HttpClientFactory;

public final class ClientProvider implements ComponentProvider {
    public static final ClientProvider INSTANCE = new ClientProvider();

    private ClientProvider() {
        // Singleton.
    }

    @Override
    public final Object create(ComponentFactory container) {
        return new ApiClient((HttpClientFactory) container.get(HttpClientFactory.class));
    }
}
