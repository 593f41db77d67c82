/*
 * Static setters that copy dependencies into PricehistoryFragment's fields by direct assignment,
 * with no checks, so a null argument is stored as null. No method reads state or calls another, so
 * they can run in any order. The assignments compile only if the fragment's fields are public,
 * because the fragment lives in another package.
 */
package pricehistory;

import app.analytics.AnalyticsWrapper;
import app.notes.AccountRepository;
import app.notes.LastSeenRepository;
import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;
import app.repository.ProductDataLoader;
import app.repository.ProductSyncRepository;
import de.mellatec.android.ui.pricehistory.PricehistoryFragment;

/**
 * Members injector of PricehistoryFragment (PricehistoryFragment_MembersInjector): each method writes one injected field.
 */
public abstract class PricehistoryFragmentInjector {
    public static void injectBaseProductRepository(PricehistoryFragment instance, ProductDataLoader baseProductRepository) {
        instance.baseProductRepository = baseProductRepository;
    }

    public static void injectProductRepository(PricehistoryFragment instance, ProductSyncRepository productRepository) {
        instance.productRepository = productRepository;
    }

    public static void injectLastSeenRepository(PricehistoryFragment instance, LastSeenRepository lastSeenRepository) {
        instance.lastSeenRepository = lastSeenRepository;
    }

    public static void injectAccountRepository(PricehistoryFragment instance, AccountRepository accountRepository) {
        // The account repository goes into the field loginRepository, whose name differs from the
        // method's.
        instance.loginRepository = accountRepository;
    }

    public static void injectPriceAlertRepository(PricehistoryFragment instance, PriceAlertRepositoryImpl priceAlertRepository) {
        instance.priceAlertRepository = priceAlertRepository;
    }

    public static void injectNotedEntityRepository(PricehistoryFragment instance, NotedEntityRepository notedEntityRepository) {
        instance.notedEntityRepository = notedEntityRepository;
    }

    /**
     * The parameter is a PriceAlertRepository but it is stored as deviceTokenRepository. The
     * separate priceAlertRepository field is filled by injectPriceAlertRepository with the Impl
     * type.
     */
    public static void injectDeviceTokenRepository(PricehistoryFragment instance, PriceAlertRepository deviceTokenRepository) {
        instance.deviceTokenRepository = deviceTokenRepository;
    }

    public static void injectDataRepository(PricehistoryFragment instance, AnalyticsWrapper dataRepository) {
        // The parameter named dataRepository is an AnalyticsWrapper and is stored in
        // analyticsWrapper.
        instance.analyticsWrapper = dataRepository;
    }
}
