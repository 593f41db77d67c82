package app.di2;

import app.repository.DifferentiatorValueRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ClientQueryProvider implements d_2 {
    public static DifferentiatorValueRepository provideClientQuery(BoxStore boxStore) {
        // Forwards to provideDifferentiatorValueLocalDataSource; the cast throws unless the result
        // is a DifferentiatorValueRepository.
        return (DifferentiatorValueRepository) c_2.c(DataModule.INSTANCE.provideDifferentiatorValueLocalDataSource(boxStore));
    }
}
