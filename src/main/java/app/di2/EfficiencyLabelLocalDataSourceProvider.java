/*
 * Builds the local efficiency-label store from the BoxStore through DataModule. The repository
 * that EfficiencyLabelRepositoryProvider builds on top of it is the one the product and top-item
 * providers take.
 */
package app.di2;

import app.repository.EfficiencyLabelLocalDataSource;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class EfficiencyLabelLocalDataSourceProvider implements Factory<EfficiencyLabelLocalDataSource> {
    /**
     * Throws NullPointerException if the module returns null.
     */
    public static EfficiencyLabelLocalDataSource provideEfficiencyLabelLocalDataSource(BoxStore boxStore) {
        // Forwards to provideEfficiencyLabelLocalDataSource; EfficiencyLabelRepositoryProvider takes the
        // resulting EfficiencyLabelLocalDataSource as input.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideEfficiencyLabelLocalDataSource(boxStore));
    }
}
