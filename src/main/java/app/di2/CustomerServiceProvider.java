package app.di2;

import app.repository.EfficiencyLabelLocalDataSource;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class CustomerServiceProvider implements d_2 {
    public static EfficiencyLabelLocalDataSource provideCustomerService(BoxStore boxStore) {
        // Forwards to provideEfficiencyLabelLocalDataSource; ProfileServiceProvider takes the
        // resulting EfficiencyLabelLocalDataSource as input.
        return (EfficiencyLabelLocalDataSource) c_2.c(DataModule.INSTANCE.provideEfficiencyLabelLocalDataSource(boxStore));
    }
}
