package app.di2;

import app.repository.SearchResultRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SearchResultLocalDataSourceProvider implements Factory<SearchResultRepository> {
    public static SearchResultRepository provideSearchResultLocalDataSource(BoxStore boxStore) {
        // Forwards to provideSearchResultLocalDataSource; SearchRepositoryProvider takes the
        // resulting SearchResultRepository as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchResultLocalDataSource(boxStore));
    }
}
