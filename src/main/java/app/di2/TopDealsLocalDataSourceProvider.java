package app.di2;

import app.repository.TopDealsLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopDealsLocalDataSourceProvider implements Factory<TopDealsLocalDataSource> {
    public static TopDealsLocalDataSource provideTopDealsLocalDataSource(BoxStore boxStore) {
        // Forwards to provideTopDealsLocalDataSource; TopDealsRepositoryProvider takes the resulting
        // TopDealsLocalDataSource as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopDealsLocalDataSource(boxStore));
    }
}
