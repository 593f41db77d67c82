/*
 * Builds the RootCategoryRepository from the MobileApi and a CategoryDataSource through
 * DataModule, and rejects a null result.
 */
package app.di2;

import app.repository.CategoryDataSource;
import app.repository.RootCategoryRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SortimentRepositoryProvider implements Factory<RootCategoryRepository> {
    /**
     * The arguments reach provideSortimentRepository in the order they are declared, with the api
     * first; the null check throws an exception instead of returning null.
     */
    public static RootCategoryRepository provideSortimentRepository(
            MobileApi api,
            CategoryDataSource categoryRemoteDataSource
        ) {
        // categoryRemoteDataSource is typed CategoryDataSource, the type SortimentLocalDataSourceProvider
        // produces from a BoxStore.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSortimentRepository(api, categoryRemoteDataSource)
        );
    }
}
