/*
 * Supplies a DifferentiatorValueRepository that DataModule builds from the BoxStore.
 * DifferentiatorRepositoryProvider, ProductRepositoryProvider and BaseProductRepositoryProvider
 * each take it right after the DifferentiatorLocalDataSource.
 */
package app.di2;

import app.repository.DifferentiatorValueRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class DifferentiatorValueLocalDataSourceProvider implements Factory<DifferentiatorValueRepository> {
    /**
     * The returned value is checked for null before it is handed back.
     */
    public static DifferentiatorValueRepository provideDifferentiatorValueLocalDataSource(BoxStore boxStore) {
        // Forwards to provideDifferentiatorValueLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorValueLocalDataSource(boxStore));
    }
}
