/*
 * Builds the AccountRepository from the api, the local user store, the note-list and noted-entity
 * local stores, and the PriceAlertRepository from DeviceTokenRepositoryProvider.
 * NoteListRepositoryProvider and PriceAlertRepositoryProvider both take the result, so it has to
 * be built before either of them.
 */
package app.di2;

import app.notes.AccountRepository;
import app.notes.NoteListLocalDataSource;
import app.notes.NoteRepository;
import app.notes.PriceAlertRepository;
import app.notes.UserRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LoginRepositoryProvider implements Factory<AccountRepository> {
    /**
     * A null result from the module throws NullPointerException.
     */
    public static AccountRepository provideLoginRepository(
            MobileApi api,
            UserRepository userRepository,
            NoteListLocalDataSource noteListLocalDataSource,
            NoteRepository noteRepository,
            PriceAlertRepository priceAlertRepository) {
        // Forwards to provideLoginRepository, not to a method named after this one.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLoginRepository(api, userRepository, noteListLocalDataSource, noteRepository, priceAlertRepository)
        );
    }
}
