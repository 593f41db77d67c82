package app.di2;

import app.repository.ShippingMethodLocalDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ProductQueryProvider implements d_2 {
    public static ShippingMethodLocalDataSource provideProductQuery(BoxStore boxStore) {
        // Throws ClassCastException if the DataModule result is not a
        // ShippingMethodLocalDataSource.
        return (ShippingMethodLocalDataSource) c_2.c(DataModule.INSTANCE.provideShippingMethodLocalDataSource(boxStore));
    }
}
