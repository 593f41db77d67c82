/*
 * Supplies the CategoryDataSource that DataModule builds on a BoxStore;
 * SortimentRepositoryProvider takes it as its categoryRemoteDataSource argument.
 */
package app.di2;

import app.repository.CategoryDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SortimentLocalDataSourceProvider implements Factory<CategoryDataSource> {
    /**
     * A null result from DataModule throws an exception here.
     */
    public static CategoryDataSource provideSortimentLocalDataSource(BoxStore boxStore) {
        // Forwards to provideSortimentLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSortimentLocalDataSource(boxStore));
    }
}
