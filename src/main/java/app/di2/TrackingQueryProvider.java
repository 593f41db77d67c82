package app.di2;

import app.repository.PropertyRepository;
import app.repository.PropertyRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class TrackingQueryProvider implements d_2 {
    public static PropertyRepository2 provideTrackingQuery(
            MobileApi api,
            PropertyRepository propertyRemoteDataSource
        ) {
        // Forwards to providePropertyRepository. The PropertyRepository2 result is a dependency of
        // the pricing, cart-pricing and return providers.
        return (PropertyRepository2) c_2.c(DataModule.INSTANCE.providePropertyRepository(api, propertyRemoteDataSource)
        );
    }
}
