package app.di2;

import app.repository.PropertyLocalDataSource;
import app.repository.PropertyRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PropertyRepositoryProvider implements Factory<PropertyRepository> {
    public static PropertyRepository providePropertyRepository(
            MobileApi api,
            PropertyLocalDataSource propertyLocalDataSource
        ) {
        // Forwards to providePropertyRepository. The PropertyRepository result is a dependency of
        // the pricing, cart-pricing and return providers.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePropertyRepository(api, propertyLocalDataSource)
        );
    }
}
