package app.di2;

import app.repository.SearchHitSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LegalQueryProvider implements Factory<SearchHitSource> {
    public static SearchHitSource provideLegalQuery(BoxStore boxStore) {
        // Forwards to provideSearchHitLocalDataSource; ShipmentServiceProvider takes the resulting
        // SearchHitSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSearchHitLocalDataSource(boxStore));
    }
}
