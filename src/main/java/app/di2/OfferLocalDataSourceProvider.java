/*
 * Supplies an app.repository OfferRepository from the BoxStore. OfferRepositoryProvider takes it
 * as offerLocalDataSource2, separate from the OfferLocalDataSource it also takes.
 */
package app.di2;

import app.repository.OfferRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class OfferLocalDataSourceProvider implements Factory<OfferRepository> {
    /**
     * Throws NullPointerException on null.
     */
    public static OfferRepository provideOfferLocalDataSource(BoxStore boxStore) {
        // Backed by provideOfferLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOfferLocalDataSource(boxStore));
    }
}
