/*
 * Supplies the PriceAlertLiveRepository built from the BoxStore; PriceAlertRepositoryProvider
 * takes it as its last argument, the local price-alert source.
 */
package app.di2;

import app.notes.PriceAlertLiveRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PriceAlertLocalDataSourceProvider implements Factory<PriceAlertLiveRepository> {
    /**
     * Null results throw NullPointerException.
     */
    public static PriceAlertLiveRepository providePriceAlertLocalDataSource(BoxStore boxStore) {
        // Forwards to providePriceAlertLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePriceAlertLocalDataSource(boxStore));
    }
}
