package app.di2;

import app.repository.EfficiencyLabelLocalDataSource;
import app.repository.EfficiencyLabelRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class ProfileServiceProvider implements d_2 {
    public static EfficiencyLabelRepository provideProfileService(
            MobileApi api,
            EfficiencyLabelLocalDataSource efficiencyLabelLocalDataSource) {
        // Returns the app.repository EfficiencyLabelRepository; MessengerProvider returns a
        // different class with the same simple name.
        return (EfficiencyLabelRepository) c_2.c(DataModule.INSTANCE.provideEfficiencyLabelRepository(api, efficiencyLabelLocalDataSource)
        );
    }
}
