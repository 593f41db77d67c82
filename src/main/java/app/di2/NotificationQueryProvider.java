package app.di2;

import app.notes.DalriLioRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class NotificationQueryProvider implements Factory<DalriLioRepository> {
    public static DalriLioRepository provideNotificationQuery(BoxStore boxStore) {
        // Forwards to provideDalriLioLocalDataSource; BrandQueryProvider takes the resulting
        // DalriLioRepository.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDalriLioLocalDataSource(boxStore));
    }
}
