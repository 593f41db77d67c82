package app.di2;

import app.repository.PaymentMethodCache;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CategoryQueryProvider implements d_2 {
    public static PaymentMethodCache provideCategoryQuery(BoxStore boxStore) {
        // Forwards to providePaymentMethodLocalDataSource; the cast throws unless the result is a
        // PaymentMethodCache.
        return (PaymentMethodCache) c_2.c(DataModule.INSTANCE.providePaymentMethodLocalDataSource(boxStore));
    }
}
