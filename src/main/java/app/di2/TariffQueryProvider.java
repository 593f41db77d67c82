package app.di2;

import app.repository.EfficiencyLabelRepository;
import app.repository.TopBaseProductRepository;
import app.repository.TopProductRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class TariffQueryProvider implements d_2 {
    /**
     * EfficiencyLabelRepository here is the app.repository type; app.notes has a different class
     * with the same simple name.
     */
    public static TopBaseProductRepository provideTariffQuery(
            MobileApi api,
            TopProductRepository topBaseProductLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRemoteDataSource
        ) {
        return (TopBaseProductRepository) c_2.c(DataModule.INSTANCE.provideTopBaseProductRepository(api, topBaseProductLocalDataSource, efficiencyLabelRemoteDataSource)
        );
    }
}
