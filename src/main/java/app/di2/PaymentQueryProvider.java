package app.di2;

import app.repository.CategoryDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class PaymentQueryProvider implements d_2 {
    public static CategoryDataSource providePaymentQuery(BoxStore boxStore) {
        // Forwards to provideSortimentLocalDataSource; the result must be a CategoryDataSource or
        // the cast throws.
        return (CategoryDataSource) c_2.c(DataModule.INSTANCE.provideSortimentLocalDataSource(boxStore));
    }
}
