package app.di2;

import app.repository.TestReportCache;
import io.objectbox.BoxStore;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class AddressQueryProvider implements d_2 {
    public static TestReportCache provideAddressQuery(BoxStore boxStore) {
        // Backed by provideTestReportLocalDataSource; a result of any other type fails the cast.
        return (TestReportCache) c_2.c(DataModule.INSTANCE.provideTestReportLocalDataSource(boxStore));
    }
}
