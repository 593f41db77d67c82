/*
 * Supplies the DifferentiatorLocalDataSource that DataModule builds from the BoxStore;
 * DifferentiatorRepositoryProvider, ProductRepositoryProvider and BaseProductRepositoryProvider
 * take it.
 */
package app.di2;

import app.repository.DifferentiatorLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class DifferentiatorLocalDataSourceProvider implements Factory<DifferentiatorLocalDataSource> {
    /**
     * Throws NullPointerException if the module returns null.
     */
    public static DifferentiatorLocalDataSource provideDifferentiatorLocalDataSource(BoxStore boxStore) {
        // Forwards to provideDifferentiatorLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorLocalDataSource(boxStore));
    }
}
