package app.di2;

import app.repository.CategoryDataSource;
import app.repository.RootCategoryRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ShippingQueryProvider implements d_2 {
    public static RootCategoryRepository provideShippingQuery(
            MobileApi api,
            CategoryDataSource categoryRemoteDataSource
        ) {
        // categoryRemoteDataSource is typed CategoryDataSource, the type PaymentQueryProvider
        // produces from a BoxStore.
        return (RootCategoryRepository) c_2.c(DataModule.INSTANCE.provideSortimentRepository(api, categoryRemoteDataSource)
        );
    }
}
