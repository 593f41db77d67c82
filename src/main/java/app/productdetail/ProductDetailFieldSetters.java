/*
 * Static setters that assign dependencies directly into ProductDetailFragment fields, one setter
 * per field, each storing the given instance unchanged. Several method names differ from the field
 * they write or the type they take, so the body, not the name, decides the target.
 */
package app.productdetail;

import de.mellatec.android.ui.product.ProductDetailFragment;

import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;
import app.notes.LastSeenRepository;
import app.notes.AccountRepository;

import app.repository.ProductSyncRepository;
import app.repository.ProductDataLoader;

import app.analytics.AnalyticsWrapper;

public abstract class ProductDetailFieldSetters {
    public static void injectProductRepository(ProductDetailFragment target, ProductSyncRepository instance) {
        target.productRepository = instance;
    }

    public static void injectNotedEntityRepository(ProductDetailFragment target, NotedEntityRepository instance) {
        target.notedEntityRepository = instance;
    }

    /**
     * The LastSeenRepository instance is stored in the field named lastSeenRepository.
     */
    public static void injectLastSeenRepository(ProductDetailFragment target, LastSeenRepository instance) {
        target.lastSeenRepository = instance;
    }

    /**
     * Stores an AnalyticsWrapper into analyticsWrapper.
     */
    public static void injectDataRepository(ProductDetailFragment target, AnalyticsWrapper instance) {
        target.analyticsWrapper = instance;
    }

    /**
     * Stores a ProductDataLoader into baseProductRepository.
     */
    public static void injectBaseProductRepository(ProductDetailFragment target, ProductDataLoader instance) {
        target.baseProductRepository = instance;
    }

    /**
     * Stores the AccountRepository into loginRepository.
     */
    public static void injectAccountRepository(ProductDetailFragment target, AccountRepository instance) {
        target.loginRepository = instance;
    }

    /**
     * Takes the concrete PriceAlertRepositoryImpl rather than the interface and stores it in
     * priceAlertRepository.
     */
    public static void injectPriceAlertRepository(ProductDetailFragment target, PriceAlertRepositoryImpl instance) {
        target.priceAlertRepository = instance;
    }

    /**
     * Stores a PriceAlertRepository into deviceTokenRepository.
     */
    public static void injectDeviceTokenRepository(ProductDetailFragment target,
                                       PriceAlertRepository instance) {
        target.deviceTokenRepository = instance;
    }
}
