/*
 * Supplies the PaymentMethodCache, built from the BoxStore, that OfferRepositoryProvider takes as
 * paymentMethodLocalDataSource.
 */
package app.di2;

import app.repository.PaymentMethodCache;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PaymentMethodLocalDataSourceProvider implements Factory<PaymentMethodCache> {
    /**
     * Throws NullPointerException when the module returns null.
     */
    public static PaymentMethodCache providePaymentMethodLocalDataSource(BoxStore boxStore) {
        // Forwards to providePaymentMethodLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePaymentMethodLocalDataSource(boxStore));
    }
}
