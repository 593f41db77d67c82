/*
 * Builds a SearchFilterValueRepository from a BoxStore through DataModule and rejects null.
 * OfferRepositoryProvider takes this type as its last argument.
 */
package app.di2;

import app.repository.SearchFilterValueRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class SearchFilterValueLocalDataSourceProvider implements Factory<SearchFilterValueRepository> {
    public static SearchFilterValueRepository provideSearchFilterValueLocalDataSource(BoxStore boxStore) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchFilterValueLocalDataSource(boxStore));
    }
}
