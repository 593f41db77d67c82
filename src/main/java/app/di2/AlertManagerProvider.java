/*
 * Exposes ServiceModule's provideAlertManager as a static method. The caller's FirebaseManager and
 * six repositories go to the module unchanged, and the AnalyticsWrapper it builds is null-checked
 * before it is returned.
 */
package app.di2;

import app.analytics.AnalyticsWrapper;
import app.analytics.FirebaseManager;
import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepositoryImpl;
import app.repository.CategoryRepository;
import app.repository.OfferRepository2;
import app.repository.ProductDataLoader;
import app.repository.ProductSyncRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link ServiceModule} method.
 */
public abstract class AlertManagerProvider implements Factory<AnalyticsWrapper> {
    /**
     * The argument order must match ServiceModule.provideAlertManager. Several inputs have the
     * types returned by CategoryRepositoryProvider, ProductRepositoryProvider,
     * BaseProductRepositoryProvider and OfferRepositoryProvider.
     */
    public static AnalyticsWrapper provideAlertManager(
            FirebaseManager defaultPreferences,
            NotedEntityRepository notedEntityRepository,
            PriceAlertRepositoryImpl priceAlertRepository,
            CategoryRepository categoryRepository,
            ProductSyncRepository productSyncRepository,
            ProductDataLoader productDataLoader,
            OfferRepository2 offerRepository
        ) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null never reaches the caller.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAlertManager(defaultPreferences, notedEntityRepository, priceAlertRepository, categoryRepository, productSyncRepository, productDataLoader, offerRepository)
        );
    }
}
