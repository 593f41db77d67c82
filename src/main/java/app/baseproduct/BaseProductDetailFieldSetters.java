/*
 * Static setters that each write one dependency into a field of a BaseProductDetailFragment. The
 * methods are independent: none checks for null, and each stores exactly the instance it receives.
 * The target fields must stay visible from this package, or these assignments stop compiling.
 */
package app.baseproduct;

import de.mellatec.android.ui.baseproduct.BaseProductDetailFragment;

import app.analytics.AnalyticsWrapper;
import app.notes.AccountRepository;
import app.notes.LastSeenRepository;
import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;
import app.repository.ProductDataLoader;
import app.repository.ProductSyncRepository;

public abstract class BaseProductDetailFieldSetters {
  /**
   * Takes an AnalyticsWrapper and fills the fragment's analyticsWrapper field.
   */
  public static void injectDataRepository(BaseProductDetailFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectBaseProductRepository(BaseProductDetailFragment instance,
      ProductDataLoader baseProductRepository) {
    instance.baseProductRepository = baseProductRepository;
  }

  /**
   * The PriceAlertRepository goes into deviceTokenRepository, a different field from the
   * priceAlertRepository filled below with the PriceAlertRepositoryImpl type.
   */
  public static void injectDeviceTokenRepository(BaseProductDetailFragment instance,
      PriceAlertRepository deviceTokenRepository) {
    instance.deviceTokenRepository = deviceTokenRepository;
  }

  public static void injectLastSeenRepository(BaseProductDetailFragment instance,
      LastSeenRepository lastSeenRepository) {
    instance.lastSeenRepository = lastSeenRepository;
  }

  /**
   * The AccountRepository is stored in the field named loginRepository.
   */
  public static void injectAccountRepository(BaseProductDetailFragment instance,
      AccountRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectNotedEntityRepository(BaseProductDetailFragment instance,
      NotedEntityRepository notedEntityRepository) {
    instance.notedEntityRepository = notedEntityRepository;
  }

  public static void injectPriceAlertRepository(BaseProductDetailFragment instance,
      PriceAlertRepositoryImpl priceAlertRepository) {
    instance.priceAlertRepository = priceAlertRepository;
  }

  /**
   * A ProductSyncRepository goes into productRepository, which is a separate field from
   * baseProductRepository set above.
   */
  public static void injectProductRepository(BaseProductDetailFragment instance,
      ProductSyncRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
