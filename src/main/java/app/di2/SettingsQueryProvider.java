package app.di2;

import app.repository.CategoryTopItemCache;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SettingsQueryProvider implements Factory<CategoryTopItemCache> {
    public static CategoryTopItemCache provideSettingsQuery(BoxStore boxStore) {
        // Forwards to provideCategoryTopItemLocalDataSource; WishlistServiceProvider takes the
        // resulting CategoryTopItemCache.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideCategoryTopItemLocalDataSource(boxStore));
    }
}
