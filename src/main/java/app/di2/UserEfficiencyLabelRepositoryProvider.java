/*
 * Builds the app.notes EfficiencyLabelRepository from the MobileApi and the
 * EfficiencyLabelLiveRepository through DataModule, and rejects a null result.
 */
package app.di2;

import app.notes.EfficiencyLabelLiveRepository;
import app.notes.EfficiencyLabelRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class UserEfficiencyLabelRepositoryProvider implements Factory<EfficiencyLabelRepository> {
    /**
     * efficiencyLabelLocalDataSource is the value UserEfficiencyLabelLocalDataSourceProvider
     * returns; the api is passed first, and a null repository throws an exception.
     */
    public static EfficiencyLabelRepository provideUserEfficiencyLabelRepository(
            MobileApi api,
            EfficiencyLabelLiveRepository efficiencyLabelLocalDataSource) {
        // Returns the app.notes EfficiencyLabelRepository, not the app.repository class that
        // EfficiencyLabelRepositoryProvider returns.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserEfficiencyLabelRepository(api, efficiencyLabelLocalDataSource)
        );
    }
}
