/*
 * Builds a CategoryTopItemCache from the BoxStore by delegating to the DataModule singleton, and
 * returns it only after a null check.
 */
package app.di2;

import app.repository.CategoryTopItemCache;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CategoryTopItemLocalDataSourceProvider implements Factory<CategoryTopItemCache> {
    /**
     * A null result from the module raises NullPointerException here instead of reaching
     * CategoryTopItemRepositoryProvider's third parameter.
     */
    public static CategoryTopItemCache provideCategoryTopItemLocalDataSource(BoxStore boxStore) {
        // Forwards to provideCategoryTopItemLocalDataSource; CategoryTopItemRepositoryProvider takes the
        // resulting CategoryTopItemCache.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCategoryTopItemLocalDataSource(boxStore));
    }
}
