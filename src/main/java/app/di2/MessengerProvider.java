package app.di2;

import app.notes.EfficiencyLabelLiveRepository;
import app.notes.EfficiencyLabelRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class MessengerProvider implements d_2 {
    public static EfficiencyLabelRepository provideMessenger(
            MobileApi api,
            EfficiencyLabelLiveRepository efficiencyLabelLocalDataSource) {
        // Returns the app.notes EfficiencyLabelRepository, not the app.repository class that
        // ProfileServiceProvider returns.
        return (EfficiencyLabelRepository) c_2.c(DataModule.INSTANCE.provideUserEfficiencyLabelRepository(api, efficiencyLabelLocalDataSource)
        );
    }
}
