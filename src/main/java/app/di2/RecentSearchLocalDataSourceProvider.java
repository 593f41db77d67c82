package app.di2;

import app.notes.RecentSearchListRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class RecentSearchLocalDataSourceProvider implements Factory<RecentSearchListRepository> {
    public static RecentSearchListRepository provideRecentSearchLocalDataSource(BoxStore boxStore) {
        // Forwards to provideRecentSearchLocalDataSource; RecentSearchRepositoryProvider takes the resulting
        // RecentSearchListRepository as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRecentSearchLocalDataSource(boxStore));
    }
}
