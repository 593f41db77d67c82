/*
 * Exposes the BaseProductRepository that DataModule builds from the ObjectBox BoxStore as a static
 * call; BaseProductRepositoryProvider takes it as baseProductLocalDataSource.
 */
package app.di2;

import app.repository.BaseProductRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class BaseProductLocalDataSourceProvider implements Factory<BaseProductRepository> {
    /**
     * Throws NullPointerException if the module returns null.
     */
    public static BaseProductRepository provideBaseProductLocalDataSource(BoxStore boxStore) {
        // Forwards to provideBaseProductLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBaseProductLocalDataSource(boxStore));
    }
}
