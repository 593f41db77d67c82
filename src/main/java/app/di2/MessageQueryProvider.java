package app.di2;

import app.repository.ProductRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class MessageQueryProvider implements d_2 {
    public static ProductRepository provideMessageQuery(BoxStore boxStore) {
        // Backed by provideProductLocalDataSource; ReturnServiceProvider and CartPricingProvider
        // both take this ProductRepository.
        return (ProductRepository) c_2.c(DataModule.INSTANCE.provideProductLocalDataSource(boxStore));
    }
}
