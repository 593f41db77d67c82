package app.di2;

import app.notes.EfficiencyLabelRepository;
import app.notes.LastSeenRepository;
import app.notes.LastSeenRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class ContractServiceProvider implements Factory<LastSeenRepository2> {
    /**
     * Uses the app.notes EfficiencyLabelRepository. It comes after lastSeenLocalDataSource,
     * matching the order in provideLastSeenRepository.
     */
    public static LastSeenRepository2 provideContractService(
            MobileApi api,
            LastSeenRepository lastSeenLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRepository) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideLastSeenRepository(api, lastSeenLocalDataSource, efficiencyLabelRepository)
        );
    }
}
