package app.di2;

import app.repository.CategoryTopItemCache;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class SettingsQueryProvider implements d_2 {
    public static CategoryTopItemCache provideSettingsQuery(BoxStore boxStore) {
        // Forwards to provideCategoryTopItemLocalDataSource; WishlistServiceProvider takes the
        // resulting CategoryTopItemCache.
        return (CategoryTopItemCache) c_2.c(DataModule.INSTANCE.provideCategoryTopItemLocalDataSource(boxStore));
    }
}
