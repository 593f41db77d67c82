/*
 * Supplies the OfferLocalDataSource, built from the BoxStore, that OfferRepositoryProvider takes
 * as its second argument, localDataSource.
 */
package app.di2;

import app.repository.OfferLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class OfferResultLocalDataSourceProvider implements Factory<OfferLocalDataSource> {
    /**
     * Null results throw NullPointerException.
     */
    public static OfferLocalDataSource provideOfferResultLocalDataSource(BoxStore boxStore) {
        // Forwards to provideOfferResultLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOfferResultLocalDataSource(boxStore));
    }
}
