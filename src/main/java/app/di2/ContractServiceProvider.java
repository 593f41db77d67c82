package app.di2;

import app.notes.EfficiencyLabelRepository;
import app.notes.LastSeenRepository;
import app.notes.LastSeenRepository2;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ContractServiceProvider implements d_2 {
    /**
     * Uses the app.notes EfficiencyLabelRepository. It comes after lastSeenLocalDataSource,
     * matching the order in provideLastSeenRepository.
     */
    public static LastSeenRepository2 provideContractService(
            MobileApi api,
            LastSeenRepository lastSeenLocalDataSource,
            EfficiencyLabelRepository efficiencyLabelRepository) {
        return (LastSeenRepository2) c_2.c(DataModule.INSTANCE.provideLastSeenRepository(api, lastSeenLocalDataSource, efficiencyLabelRepository)
        );
    }
}
