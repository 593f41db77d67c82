package app.di2;

import app.repository.CategoryLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CategoryLocalDataSourceProvider implements Factory<CategoryLocalDataSource> {
    public static CategoryLocalDataSource provideCategoryLocalDataSource(BoxStore boxStore) {
        // Backed by provideCategoryLocalDataSource; CategoryRepositoryProvider takes this type as its
        // second argument.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCategoryLocalDataSource(boxStore));
    }
}
