package app.di2;

import app.repository.TestReportCache;
import app.repository.TestReportRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class InvoiceQueryProvider implements d_2 {
    /**
     * Combines the api with the TestReportCache; both go to provideTestReportRepository in this
     * order.
     */
    public static TestReportRepository provideInvoiceQuery(MobileApi api, TestReportCache testReportLocalDataSource) {
        return (TestReportRepository) c_2.c(DataModule.INSTANCE.provideTestReportRepository(api, testReportLocalDataSource)
        );
    }
}
