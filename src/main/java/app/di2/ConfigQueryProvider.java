package app.di2;

import app.notes.ProductCompareRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ConfigQueryProvider implements d_2 {
    public static ProductCompareRepository provideConfigQuery(BoxStore boxStore) {
        // Forwards to provideProductCompareEntityLocalDataSource; the cast throws unless it
        // returns a ProductCompareRepository.
        return (ProductCompareRepository) c_2.c(DataModule.INSTANCE.provideProductCompareEntityLocalDataSource(boxStore));
    }
}
