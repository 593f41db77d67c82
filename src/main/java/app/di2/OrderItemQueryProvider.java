package app.di2;

import app.repository.EfficiencyLabelRepository;
import app.repository.TopDealsLocalDataSource;
import app.repository.TopDealsRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class OrderItemQueryProvider implements d_2 {
    public static TopDealsRepository provideOrderItemQuery(
            MobileApi api,
            TopDealsLocalDataSource topDealsLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRemoteDataSource
        ) {
        // Forwards the api, the local deals source and the efficiency-label source to
        // provideTopDealsRepository, in that order, and casts the result to TopDealsRepository.
        return (TopDealsRepository) c_2.c(DataModule.INSTANCE.provideTopDealsRepository(api, topDealsLocalDataSource, efficiencyLabelRemoteDataSource)
        );
    }
}
