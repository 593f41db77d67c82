/*
 * Supplies the RecentScanLocalDataSource that DataModule builds on a BoxStore, and checks the
 * result for null before anything depends on it.
 */
package app.di2;

import app.notes.RecentScanLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class RecentScanLocalDataSourceProvider implements Factory<RecentScanLocalDataSource> {
    /**
     * A null result from DataModule throws an exception here instead of reaching
     * RecentScanRepositoryProvider.
     */
    public static RecentScanLocalDataSource provideRecentScanLocalDataSource(BoxStore boxStore) {
        // Forwards to provideRecentScanLocalDataSource; RecentScanRepositoryProvider takes the resulting
        // RecentScanLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRecentScanLocalDataSource(boxStore));
    }
}
