package app.di2;

import app.notes.RecentSearchListRepository;
import app.notes.RecentSearchStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LinkQueryProvider implements Factory<RecentSearchStore> {
    public static RecentSearchStore provideLinkQuery(RecentSearchListRepository recentSearchLocalDataSource) {
        // Takes no api; only the RecentSearchListRepository is forwarded to
        // provideRecentSearchRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRecentSearchRepository(recentSearchLocalDataSource)
        );
    }
}
