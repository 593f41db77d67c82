package app.di2;

import app.repository.BaseProductRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CounterQueryProvider implements d_2 {
    public static BaseProductRepository provideCounterQuery(BoxStore boxStore) {
        // Forwards to provideBaseProductLocalDataSource; a result that is not a
        // BaseProductRepository fails the cast.
        return (BaseProductRepository) c_2.c(DataModule.INSTANCE.provideBaseProductLocalDataSource(boxStore));
    }
}
