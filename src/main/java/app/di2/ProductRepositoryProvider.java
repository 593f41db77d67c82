package app.di2;

import app.repository.DifferentiatorLocalDataSource;
import app.repository.DifferentiatorValueRepository;
import app.repository.EfficiencyLabelRepository;
import app.repository.OfferRepository;
import app.repository.OfferRepository2;
import app.repository.ProductRepository;
import app.repository.ProductSyncRepository;
import app.repository.PropertyLocalDataSource;
import app.repository.PropertyRepository;
import app.repository.TestReportCache;
import app.repository.TestReportRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductRepositoryProvider implements Factory<ProductSyncRepository> {
    /**
     * Eleven dependencies, passed unchanged. The order differs from BaseProductRepositoryProvider even where
     * the types overlap, so copy parameters by name, not by position.
     */
    public static ProductSyncRepository provideProductRepository(
            MobileApi api,
            ProductRepository productLocalDataSource,
            PropertyRepository propertyRepository,
            OfferRepository offerLocalDataSource,
            OfferRepository2 offerRepository,
            EfficiencyLabelRepository efficiencyLabelRepository,
            TestReportRepository testReportRepository,
            PropertyLocalDataSource propertyLocalDataSource,
            TestReportCache testReportLocalDataSource,
            DifferentiatorLocalDataSource differentiatorLocalDataSource,
            DifferentiatorValueRepository differentiatorValueLocalDataSource) {
        // Forwards to DataModule.provideProductRepository. The ProductSyncRepository it returns is
        // a dependency of both BaseProductRepositoryProvider and AlertManagerProvider.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductRepository(api, productLocalDataSource, propertyRepository, offerLocalDataSource, offerRepository, efficiencyLabelRepository, testReportRepository, propertyLocalDataSource, testReportLocalDataSource, differentiatorLocalDataSource, differentiatorValueLocalDataSource)
        );
    }
}
