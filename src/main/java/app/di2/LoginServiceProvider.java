package app.di2;

import app.repository.DifferentiatorRepository;
import app.repository.DifferentiatorRepository2;
import app.repository.DifferentiatorValueRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LoginServiceProvider implements Factory<DifferentiatorRepository2> {
    /**
     * The two differentiator sources have the types AccountQueryProvider and ClientQueryProvider
     * return. They go to provideDifferentiatorRepository in that order.
     */
    public static DifferentiatorRepository2 provideLoginService(
            MobileApi api,
            DifferentiatorRepository differentiatorLocalDataSource,
            DifferentiatorValueRepository differentiatorValueLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorRepository(api, differentiatorLocalDataSource, differentiatorValueLocalDataSource)
        );
    }
}
