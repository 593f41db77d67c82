package app.di2;

import app.notes.EfficiencyLabelLiveRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class SellerQueryProvider implements d_2 {
    public static EfficiencyLabelLiveRepository provideSellerQuery(BoxStore boxStore) {
        // Forwards to provideUserEfficiencyLabelLocalDataSource; MessengerProvider takes the
        // resulting EfficiencyLabelLiveRepository as input.
        return (EfficiencyLabelLiveRepository) c_2.c(DataModule.INSTANCE.provideUserEfficiencyLabelLocalDataSource(boxStore));
    }
}
