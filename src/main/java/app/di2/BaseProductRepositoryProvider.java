package app.di2;

import app.repository.BaseProductRepository;
import app.repository.DifferentiatorLocalDataSource;
import app.repository.DifferentiatorValueRepository;
import app.repository.EfficiencyLabelRepository;
import app.repository.OfferRepository;
import app.repository.OfferRepository2;
import app.repository.ProductDataLoader;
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
public abstract class BaseProductRepositoryProvider implements Factory<ProductDataLoader> {
    /**
     * Thirteen dependencies are passed unchanged to DataModule.provideBaseProductRepository, and
     * this method adds no logic of its own. syncRepository has the type that ProductRepositoryProvider
     * returns.
     */
    public static ProductDataLoader provideBaseProductRepository(
            MobileApi api,
            OfferRepository2 offerRepository,
            ProductSyncRepository syncRepository,
            PropertyRepository propertyRepository,
            EfficiencyLabelRepository efficiencyLabelRepository,
            TestReportRepository testReportRepository,
            BaseProductRepository baseProductLocalDataSource,
            DifferentiatorLocalDataSource differentiatorLocalDataSource,
            DifferentiatorValueRepository differentiatorValueLocalDataSource,
            OfferRepository offerLocalDataSource,
            ProductRepository productLocalDataSource,
            PropertyLocalDataSource propertyLocalDataSource,
            TestReportCache testReportLocalDataSource) {
        // Argument order follows the DataModule signature, which differs from the order in
        // ProductRepositoryProvider. Add a new dependency to both lists in the matching position.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBaseProductRepository(api, offerRepository, syncRepository, propertyRepository, efficiencyLabelRepository, testReportRepository, baseProductLocalDataSource, differentiatorLocalDataSource, differentiatorValueLocalDataSource, offerLocalDataSource, productLocalDataSource, propertyLocalDataSource, testReportLocalDataSource)
        );
    }
}
