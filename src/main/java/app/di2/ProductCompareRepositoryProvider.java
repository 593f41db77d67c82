/*
 * Combines the remote MobileApi with the local compare store into a ProductCompareRepository built
 * by DataModule, and returns it only when it is non-null.
 */
package app.di2;

import app.notes.ProductCompareEntityLocalDataSource;
import app.notes.ProductCompareRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductCompareRepositoryProvider implements Factory<ProductCompareRepository> {
    /**
     * Both arguments pass through unchanged, and nothing is cached here, so each call asks the
     * module again.
     */
    public static ProductCompareRepository provideProductCompareRepository(
            MobileApi api,
            ProductCompareEntityLocalDataSource productCompareLocalDataSource) {
        // Pairs the api with a ProductCompareEntityLocalDataSource, the type ProductCompareEntityLocalDataSourceProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductCompareRepository(api, productCompareLocalDataSource)
        );
    }
}
