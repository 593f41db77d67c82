package app.di2;

import app.repository.EfficiencyLabelLocalDataSource;
import app.repository.EfficiencyLabelRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class EfficiencyLabelRepositoryProvider implements Factory<EfficiencyLabelRepository> {
    public static EfficiencyLabelRepository provideEfficiencyLabelRepository(
            MobileApi api,
            EfficiencyLabelLocalDataSource efficiencyLabelLocalDataSource) {
        // Returns the app.repository EfficiencyLabelRepository; UserEfficiencyLabelRepositoryProvider returns a
        // different class with the same simple name.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideEfficiencyLabelRepository(api, efficiencyLabelLocalDataSource)
        );
    }
}
