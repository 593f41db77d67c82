/*
 * Wraps DataModule.provideProductStatisticsRepository, which builds a SuggestRepository from the
 * MobileApi alone. The call throws if the module returns null.
 */
package app.di2;

import app.repository.SuggestRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductStatisticsRepositoryProvider implements Factory<SuggestRepository> {
    public static SuggestRepository provideProductStatisticsRepository(MobileApi api) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductStatisticsRepository(api));
    }
}
