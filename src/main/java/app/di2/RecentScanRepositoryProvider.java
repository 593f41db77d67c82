/*
 * Builds the RecentScanRepository by passing the MobileApi and the local recent-scan source to
 * DataModule, and rejects a null result.
 */
package app.di2;

import app.notes.RecentScanLocalDataSource;
import app.notes.RecentScanRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class RecentScanRepositoryProvider implements Factory<RecentScanRepository> {
    /**
     * The arguments go to DataModule in the order they are declared, with the api first; a null
     * repository throws an exception.
     */
    public static RecentScanRepository provideRecentScanRepository(
            MobileApi api,
            RecentScanLocalDataSource recentScanLocalDataSource) {
        // Pairs the api with a RecentScanLocalDataSource, the type RecentScanLocalDataSourceProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRecentScanRepository(api, recentScanLocalDataSource)
        );
    }
}
