package app.di2;

import app.repository.EfficiencyLabelRepository;
import app.repository.TopDealsLocalDataSource;
import app.repository.TopDealsRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopDealsRepositoryProvider implements Factory<TopDealsRepository> {
    public static TopDealsRepository provideTopDealsRepository(
            MobileApi api,
            TopDealsLocalDataSource topDealsLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRemoteDataSource
        ) {
        // Forwards the api, the local deals source and the efficiency-label source to
        // provideTopDealsRepository, in that order.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopDealsRepository(api, topDealsLocalDataSource, efficiencyLabelRemoteDataSource)
        );
    }
}
