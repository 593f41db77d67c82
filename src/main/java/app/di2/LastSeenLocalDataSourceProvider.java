/*
 * Turns the BoxStore into a LastSeenLocalDataSource through DataModule and null-checks it before
 * returning it.
 */
package app.di2;

import app.notes.LastSeenLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LastSeenLocalDataSourceProvider implements Factory<LastSeenLocalDataSource> {
    /**
     * Static, so the graph calls it without an instance; the abstract class cannot be constructed
     * directly.
     */
    public static LastSeenLocalDataSource provideLastSeenLocalDataSource(BoxStore boxStore) {
        // Forwards to provideLastSeenLocalDataSource; LastSeenRepositoryProvider takes the resulting
        // LastSeenLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLastSeenLocalDataSource(boxStore));
    }
}
