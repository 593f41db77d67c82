/*
 * Assembles a LastSeenRepository from the remote api, the local store built by
 * LastSeenLocalDataSourceProvider and the app.notes efficiency-label repository, passing all three
 * unchanged to DataModule.
 */
package app.di2;

import app.notes.EfficiencyLabelRepository;
import app.notes.LastSeenLocalDataSource;
import app.notes.LastSeenRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class LastSeenRepositoryProvider implements Factory<LastSeenRepository> {
    /**
     * Uses the app.notes EfficiencyLabelRepository. It comes after lastSeenLocalDataSource,
     * matching the order in provideLastSeenRepository.
     */
    public static LastSeenRepository provideLastSeenRepository(
            MobileApi api,
            LastSeenLocalDataSource lastSeenLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRepository) {
        // The order differs from CategoryTopItemRepositoryProvider, where the efficiency-label
        // source comes before the local store. Throws NullPointerException if the module returns
        // null.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLastSeenRepository(api, lastSeenLocalDataSource, efficiencyLabelRepository)
        );
    }
}
