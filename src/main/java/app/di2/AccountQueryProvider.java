package app.di2;

import app.repository.DifferentiatorRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class AccountQueryProvider implements Factory<DifferentiatorRepository> {
    public static DifferentiatorRepository provideAccountQuery(BoxStore boxStore) {
        // Forwards to provideDifferentiatorLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorLocalDataSource(boxStore));
    }
}
