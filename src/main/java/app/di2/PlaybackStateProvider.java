package app.di2;

import app.notes.AccountRepository;
import app.notes.NoteListRepository;
import app.notes.NoteRepository;
import app.notes.PriceAlertRepository;
import app.notes.UserRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class PlaybackStateProvider implements d_2 {
    public static AccountRepository providePlaybackState(
            MobileApi api,
            UserRepository userRepository,
            NoteListRepository noteListRepository,
            NoteRepository noteRepository,
            PriceAlertRepository priceAlertRepository) {
        // Forwards to provideLoginRepository, not to a method named after this one. If the result
        // is not an AccountRepository, the cast throws ClassCastException.
        return (AccountRepository) c_2.c(DataModule.INSTANCE.provideLoginRepository(api, userRepository, noteListRepository, noteRepository, priceAlertRepository)
        );
    }
}
