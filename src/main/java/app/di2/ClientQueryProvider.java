package app.di2;

import app.repository.DifferentiatorValueRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ClientQueryProvider implements Factory<DifferentiatorValueRepository> {
    public static DifferentiatorValueRepository provideClientQuery(BoxStore boxStore) {
        // Forwards to provideDifferentiatorValueLocalDataSource; the cast throws unless the result
        // is a DifferentiatorValueRepository.
        return (DifferentiatorValueRepository) Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDifferentiatorValueLocalDataSource(boxStore));
    }
}
