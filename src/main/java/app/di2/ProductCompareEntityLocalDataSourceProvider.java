/*
 * Builds a ProductCompareEntityLocalDataSource from the BoxStore through DataModule;
 * ProductCompareRepositoryProvider pairs it with the api.
 */
package app.di2;

import app.notes.ProductCompareEntityLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductCompareEntityLocalDataSourceProvider implements Factory<ProductCompareEntityLocalDataSource> {
    /**
     * A null result throws NullPointerException instead of being handed to the repository
     * provider.
     */
    public static ProductCompareEntityLocalDataSource provideProductCompareEntityLocalDataSource(BoxStore boxStore) {
        // Forwards to provideProductCompareEntityLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductCompareEntityLocalDataSource(boxStore));
    }
}
