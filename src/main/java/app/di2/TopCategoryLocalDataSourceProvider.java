/*
 * Supplies the TopCategoryRepository2 that DataModule builds on a BoxStore, with a null check on
 * the result.
 */
package app.di2;

import app.repository.TopCategoryRepository2;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopCategoryLocalDataSourceProvider implements Factory<TopCategoryRepository2> {
    /**
     * The method is static, so callers need no instance of this abstract class;
     * DataModule.INSTANCE does the construction.
     */
    public static TopCategoryRepository2 provideTopCategoryLocalDataSource(BoxStore boxStore) {
        // Backed by provideTopCategoryLocalDataSource; TopCategoryRepositoryProvider takes it as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopCategoryLocalDataSource(boxStore));
    }
}
