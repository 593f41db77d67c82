package app.di2;

import app.notes.ProductCompareRepository;
import app.notes.ProductCompareRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductSearchProvider implements Factory<ProductCompareRepository2> {
    public static ProductCompareRepository2 provideProductSearch(
            MobileApi api,
            ProductCompareRepository productCompareLocalDataSource) {
        // Pairs the api with a ProductCompareRepository, the type ConfigQueryProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductCompareRepository(api, productCompareLocalDataSource)
        );
    }
}
