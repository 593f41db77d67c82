package app.di2;

import app.repository.SearchFilterDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ContactQueryProvider implements d_2 {
    public static SearchFilterDataSource provideContactQuery(BoxStore boxStore) {
        // Backed by provideSearchFilterLocalDataSource; PricingServiceProvider and
        // ShipmentServiceProvider both take this SearchFilterDataSource.
        return (SearchFilterDataSource) c_2.c(DataModule.INSTANCE.provideSearchFilterLocalDataSource(boxStore));
    }
}
