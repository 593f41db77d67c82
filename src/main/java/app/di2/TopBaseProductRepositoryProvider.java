/*
 * Builds the TopBaseProductRepository by forwarding the api, a TopProductRepository and the
 * app.repository EfficiencyLabelRepository to DataModule, then null-checks the result.
 */
package app.di2;

import app.repository.EfficiencyLabelRepository;
import app.repository.TopBaseProductRepository;
import app.repository.TopProductRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopBaseProductRepositoryProvider implements Factory<TopBaseProductRepository> {
    /**
     * efficiencyLabelRemoteDataSource has the type that EfficiencyLabelRepositoryProvider returns,
     * the same input TopDealsRepositoryProvider takes.
     */
    public static TopBaseProductRepository provideTopBaseProductRepository(
            MobileApi api,
            TopProductRepository topBaseProductLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRemoteDataSource
        ) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopBaseProductRepository(api, topBaseProductLocalDataSource, efficiencyLabelRemoteDataSource)
        );
    }
}
