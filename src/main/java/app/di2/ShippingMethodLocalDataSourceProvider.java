/*
 * Supplies the ShippingMethodLocalDataSource that DataModule builds on a BoxStore.
 */
package app.di2;

import app.repository.ShippingMethodLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ShippingMethodLocalDataSourceProvider implements Factory<ShippingMethodLocalDataSource> {
    public static ShippingMethodLocalDataSource provideShippingMethodLocalDataSource(BoxStore boxStore) {
        // A null result throws an exception here instead of being handed to callers.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideShippingMethodLocalDataSource(boxStore));
    }
}
