package app.di2;

import app.repository.SuggestRepository;
import de.mellatec.android.mobileapi.MobileApi;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class VoucherQueryProvider implements d_2 {
    public static SuggestRepository provideVoucherQuery(MobileApi api) {
        // Forwards to provideProductStatisticsRepository; needs only the api, no BoxStore.
        return (SuggestRepository) c_2.c(DataModule.INSTANCE.provideProductStatisticsRepository(api));
    }
}
