/*
 * Supplies the TopProductRepository that DataModule builds on a BoxStore;
 * TopBaseProductRepositoryProvider takes it as topBaseProductLocalDataSource.
 */
package app.di2;

import app.repository.TopProductRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TopBaseProductLocalDataSourceProvider implements Factory<TopProductRepository> {
    /**
     * checkNotNullFromProvides throws an exception if DataModule returns null.
     */
    public static TopProductRepository provideTopBaseProductLocalDataSource(BoxStore boxStore) {
        // Backed by provideTopBaseProductLocalDataSource on the given BoxStore.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTopBaseProductLocalDataSource(boxStore));
    }
}
