package app.di2;

import app.repository.ProductRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ProductLocalDataSourceProvider implements Factory<ProductRepository> {
    public static ProductRepository provideProductLocalDataSource(BoxStore boxStore) {
        // Backed by provideProductLocalDataSource; ProductRepositoryProvider and BaseProductRepositoryProvider
        // both take this ProductRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideProductLocalDataSource(boxStore));
    }
}
