package app.di2;

import app.repository.DifferentiatorRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class AccountQueryProvider implements d_2 {
    public static DifferentiatorRepository provideAccountQuery(BoxStore boxStore) {
        // Forwards to provideDifferentiatorLocalDataSource; the cast throws unless the result is a
        // DifferentiatorRepository.
        return (DifferentiatorRepository) c_2.c(DataModule.INSTANCE.provideDifferentiatorLocalDataSource(boxStore));
    }
}
