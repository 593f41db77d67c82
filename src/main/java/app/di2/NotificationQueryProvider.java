package app.di2;

import app.notes.DalriLioRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class NotificationQueryProvider implements d_2 {
    public static DalriLioRepository provideNotificationQuery(BoxStore boxStore) {
        // Forwards to provideDalriLioLocalDataSource; BrandQueryProvider takes the resulting
        // DalriLioRepository.
        return (DalriLioRepository) c_2.c(DataModule.INSTANCE.provideDalriLioLocalDataSource(boxStore));
    }
}
