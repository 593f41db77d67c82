/*
 * Turns the RecentSearchListRepository type from RecentSearchLocalDataSourceProvider into a
 * RecentSearchStore through DataModule, with no MobileApi argument, and rejects a null result.
 */
package app.di2;

import app.notes.RecentSearchListRepository;
import app.notes.RecentSearchStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class RecentSearchRepositoryProvider implements Factory<RecentSearchStore> {
    public static RecentSearchStore provideRecentSearchRepository(RecentSearchListRepository recentSearchLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRecentSearchRepository(recentSearchLocalDataSource)
        );
    }
}
