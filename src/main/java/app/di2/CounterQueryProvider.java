package app.di2;

import app.repository.BaseProductRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class CounterQueryProvider implements Factory<BaseProductRepository> {
    public static BaseProductRepository provideCounterQuery(BoxStore boxStore) {
        // Forwards to provideBaseProductLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideBaseProductLocalDataSource(boxStore));
    }
}
