/*
 * Supplies the app.notes EfficiencyLabelLiveRepository that DataModule builds on a BoxStore, and
 * checks the result for null.
 */
package app.di2;

import app.notes.EfficiencyLabelLiveRepository;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class UserEfficiencyLabelLocalDataSourceProvider implements Factory<EfficiencyLabelLiveRepository> {
    /**
     * The wiring decides which BoxStore arrives here, because ServiceModule provides both a cache
     * store and a user store of this type.
     */
    public static EfficiencyLabelLiveRepository provideUserEfficiencyLabelLocalDataSource(BoxStore boxStore) {
        // Forwards to provideUserEfficiencyLabelLocalDataSource; UserEfficiencyLabelRepositoryProvider takes the
        // resulting EfficiencyLabelLiveRepository as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserEfficiencyLabelLocalDataSource(boxStore));
    }
}
