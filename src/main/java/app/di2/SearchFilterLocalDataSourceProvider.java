package app.di2;

import app.repository.SearchFilterDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SearchFilterLocalDataSourceProvider implements Factory<SearchFilterDataSource> {
    public static SearchFilterDataSource provideSearchFilterLocalDataSource(BoxStore boxStore) {
        // Backed by provideSearchFilterLocalDataSource; OfferRepositoryProvider and
        // SearchRepositoryProvider both take this SearchFilterDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchFilterLocalDataSource(boxStore));
    }
}
