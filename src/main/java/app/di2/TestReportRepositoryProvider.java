/*
 * Produces the TestReportRepository from the api and a TestReportCache through DataModule and
 * rejects null. ProductRepositoryProvider and BaseProductRepositoryProvider take both the
 * repository and the cache.
 */
package app.di2;

import app.repository.TestReportCache;
import app.repository.TestReportRepository;
import de.mellatec.android.mobileapi.MobileApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class TestReportRepositoryProvider implements Factory<TestReportRepository> {
    public static TestReportRepository provideTestReportRepository(MobileApi api, TestReportCache testReportLocalDataSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTestReportRepository(api, testReportLocalDataSource)
        );
    }
}
