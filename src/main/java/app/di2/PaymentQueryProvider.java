package app.di2;

import app.repository.CategoryDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PaymentQueryProvider implements Factory<CategoryDataSource> {
    public static CategoryDataSource providePaymentQuery(BoxStore boxStore) {
        // Forwards to provideSortimentLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSortimentLocalDataSource(boxStore));
    }
}
