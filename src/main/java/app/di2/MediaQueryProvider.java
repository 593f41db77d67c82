package app.di2;

import app.notes.RecentSearchListRepository;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class MediaQueryProvider implements d_2 {
    public static RecentSearchListRepository provideMediaQuery(BoxStore boxStore) {
        // Forwards to provideRecentSearchLocalDataSource; LinkQueryProvider takes the resulting
        // RecentSearchListRepository as input.
        return (RecentSearchListRepository) c_2.c(DataModule.INSTANCE.provideRecentSearchLocalDataSource(boxStore));
    }
}
