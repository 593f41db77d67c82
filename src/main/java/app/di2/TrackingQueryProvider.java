package app.di2;

import app.repository.PropertyRepository;
import app.repository.PropertyRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TrackingQueryProvider implements Factory<PropertyRepository2> {
    public static PropertyRepository2 provideTrackingQuery(
            MobileApi api,
            PropertyRepository propertyRemoteDataSource
        ) {
        // Forwards to providePropertyRepository. The PropertyRepository2 result is a dependency of
        // the pricing, cart-pricing and return providers.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePropertyRepository(api, propertyRemoteDataSource)
        );
    }
}
