package app.di2;

import app.notes.DalriLioRepository;
import app.notes.DalriLioRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class BrandQueryProvider implements Factory<DalriLioRepository2> {
    public static DalriLioRepository2 provideBrandQuery(
            MobileApi api,
            DalriLioRepository dalriLioRemoteDataSource) {
        // Pairs the api with a DalriLioRepository, the type NotificationQueryProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDalriLioRepository(api, dalriLioRemoteDataSource)
        );
    }
}
