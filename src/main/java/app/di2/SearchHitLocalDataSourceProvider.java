/*
 * Supplies the SearchHitSource that DataModule builds on a BoxStore, and checks the result for
 * null.
 */
package app.di2;

import app.repository.SearchHitSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SearchHitLocalDataSourceProvider implements Factory<SearchHitSource> {
    /**
     * checkNotNullFromProvides throws an exception instead of passing a null source on to
     * SearchRepositoryProvider.
     */
    public static SearchHitSource provideSearchHitLocalDataSource(BoxStore boxStore) {
        // Forwards to provideSearchHitLocalDataSource; SearchRepositoryProvider takes the resulting
        // SearchHitSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchHitLocalDataSource(boxStore));
    }
}
