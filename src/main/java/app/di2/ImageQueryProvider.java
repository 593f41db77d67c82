package app.di2;

import app.repository.PropertyRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ImageQueryProvider implements Factory<PropertyRepository> {
    public static PropertyRepository provideImageQuery(BoxStore boxStore) {
        // Backed by providePropertyLocalDataSource; TrackingQueryProvider takes this
        // PropertyRepository as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePropertyLocalDataSource(boxStore));
    }
}
