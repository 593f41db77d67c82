/*
 * Supplies the TestReportCache that DataModule builds on a BoxStore; TestReportRepositoryProvider
 * pairs it with the api.
 */
package app.di2;

import app.repository.TestReportCache;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TestReportLocalDataSourceProvider implements Factory<TestReportCache> {
    /**
     * A null result from DataModule throws an exception here.
     */
    public static TestReportCache provideTestReportLocalDataSource(BoxStore boxStore) {
        // Backed by provideTestReportLocalDataSource.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTestReportLocalDataSource(boxStore));
    }
}
