package app.di2;

import app.notes.DalriLioRepository;
import app.notes.DalriLioRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class BrandQueryProvider implements d_2 {
    public static DalriLioRepository2 provideBrandQuery(
            MobileApi api,
            DalriLioRepository dalriLioRemoteDataSource) {
        // Pairs the api with a DalriLioRepository, the type NotificationQueryProvider returns.
        // The result is cast to DalriLioRepository2.
        return (DalriLioRepository2) c_2.c(DataModule.INSTANCE.provideDalriLioRepository(api, dalriLioRemoteDataSource)
        );
    }
}
