package app.di2;

import app.repository.TopCategoryRepository;
import app.repository.TopCategoryRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ServiceQueryProvider implements d_2 {
    public static TopCategoryRepository provideServiceQuery(
            MobileApi api,
            TopCategoryRepository2 topCategoryLocalDataSource) {
        // Forwards api and topCategoryLocalDataSource in that order. The result must be a
        // TopCategoryRepository or the cast throws.
        return (TopCategoryRepository) c_2.c(DataModule.INSTANCE.provideTopCategoryRepository(api, topCategoryLocalDataSource)
        );
    }
}
