package app.di2;

import app.repository.DifferentiatorRepository;
import app.repository.DifferentiatorRepository2;
import app.repository.DifferentiatorValueRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class LoginServiceProvider implements d_2 {
    /**
     * The two differentiator sources have the types AccountQueryProvider and ClientQueryProvider
     * return. They go to provideDifferentiatorRepository in that order.
     */
    public static DifferentiatorRepository2 provideLoginService(
            MobileApi api,
            DifferentiatorRepository differentiatorLocalDataSource,
            DifferentiatorValueRepository differentiatorValueLocalDataSource) {
        return (DifferentiatorRepository2) c_2.c(DataModule.INSTANCE.provideDifferentiatorRepository(api, differentiatorLocalDataSource, differentiatorValueLocalDataSource)
        );
    }
}
