package app.di2;

import app.repository.CategoryLocalDataSource;
import app.repository.CategoryRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CheckoutQueryProvider implements d_2 {
    public static CategoryRepository provideCheckoutQuery(MobileApi api, CategoryLocalDataSource categoryLocalDataSource) {
        // Forwards to provideCategoryRepository; OrderServiceProvider takes the resulting
        // CategoryRepository as a dependency.
        return (CategoryRepository) c_2.c(DataModule.INSTANCE.provideCategoryRepository(api, categoryLocalDataSource)
        );
    }
}
