package app.di2;

import app.notes.PriceAlertLiveRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ProfileQueryProvider implements d_2 {
    public static PriceAlertLiveRepository provideProfileQuery(BoxStore boxStore) {
        // Forwards to providePriceAlertLocalDataSource; the cast throws unless it returns a
        // PriceAlertLiveRepository.
        return (PriceAlertLiveRepository) c_2.c(DataModule.INSTANCE.providePriceAlertLocalDataSource(boxStore));
    }
}
