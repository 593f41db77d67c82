package app.di2;

import app.repository.DifferentiatorLocalDataSource;
import app.repository.DifferentiatorRepository;
import app.repository.DifferentiatorValueRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class DifferentiatorRepositoryProvider implements Factory<DifferentiatorRepository> {
    /**
     * The two differentiator sources have the types DifferentiatorLocalDataSourceProvider and DifferentiatorValueLocalDataSourceProvider
     * return. They go to provideDifferentiatorRepository in that order.
     */
    public static DifferentiatorRepository provideDifferentiatorRepository(
            MobileApi api,
            DifferentiatorLocalDataSource differentiatorLocalDataSource,
            DifferentiatorValueRepository differentiatorValueLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorRepository(api, differentiatorLocalDataSource, differentiatorValueLocalDataSource)
        );
    }
}
