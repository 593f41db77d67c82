/*
 * Builds the TopCategoryRepository from the MobileApi and the TopCategoryRepository2 local source
 * through DataModule, and rejects a null result.
 */
package app.di2;

import app.repository.TopCategoryRepository;
import app.repository.TopCategoryRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopCategoryRepositoryProvider implements Factory<TopCategoryRepository> {
    /**
     * The two inputs have different types, so swapping them fails to compile; a null repository
     * throws an exception.
     */
    public static TopCategoryRepository provideTopCategoryRepository(
            MobileApi api,
            TopCategoryRepository2 topCategoryLocalDataSource) {
        // Forwards api and topCategoryLocalDataSource in that order.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopCategoryRepository(api, topCategoryLocalDataSource)
        );
    }
}
