package app.di2;

import app.notes.ProductCompareRepository;
import app.notes.ProductCompareRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ProductSearchProvider implements d_2 {
    public static ProductCompareRepository2 provideProductSearch(
            MobileApi api,
            ProductCompareRepository productCompareLocalDataSource) {
        // Pairs the api with a ProductCompareRepository, the type ConfigQueryProvider returns. The
        // result is cast to ProductCompareRepository2.
        return (ProductCompareRepository2) c_2.c(DataModule.INSTANCE.provideProductCompareRepository(api, productCompareLocalDataSource)
        );
    }
}
