package app.di2;

import app.notes.RecentSearchListRepository;
import app.notes.RecentSearchStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class LinkQueryProvider implements d_2 {
    public static RecentSearchStore provideLinkQuery(RecentSearchListRepository recentSearchLocalDataSource) {
        // Takes no api; only the RecentSearchListRepository is forwarded to
        // provideRecentSearchRepository.
        return (RecentSearchStore) c_2.c(DataModule.INSTANCE.provideRecentSearchRepository(recentSearchLocalDataSource)
        );
    }
}
