package app.di2;

import app.repository.PropertyRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ImageQueryProvider implements d_2 {
    public static PropertyRepository provideImageQuery(BoxStore boxStore) {
        // Backed by providePropertyLocalDataSource; TrackingQueryProvider takes this
        // PropertyRepository as input.
        return (PropertyRepository) c_2.c(DataModule.INSTANCE.providePropertyLocalDataSource(boxStore));
    }
}
