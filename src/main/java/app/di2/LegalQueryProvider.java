package app.di2;

import app.repository.SearchHitSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class LegalQueryProvider implements d_2 {
    public static SearchHitSource provideLegalQuery(BoxStore boxStore) {
        // Forwards to provideSearchHitLocalDataSource; ShipmentServiceProvider takes the resulting
        // SearchHitSource.
        return (SearchHitSource) c_2.c(DataModule.INSTANCE.provideSearchHitLocalDataSource(boxStore));
    }
}
