package app.di2;

import app.repository.PropertyLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PropertyLocalDataSourceProvider implements Factory<PropertyLocalDataSource> {
    public static PropertyLocalDataSource providePropertyLocalDataSource(BoxStore boxStore) {
        // Backed by providePropertyLocalDataSource; PropertyRepositoryProvider takes this
        // PropertyLocalDataSource as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePropertyLocalDataSource(boxStore));
    }
}
