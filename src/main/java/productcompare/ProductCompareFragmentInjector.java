/*
 * Assigns the analytics wrapper dependency straight onto a product compare fragment's field.
 */
package productcompare;

import app.analytics.AnalyticsWrapper;

import de.mellatec.android.ui.productcompare.ProductCompareFragment;

/**
 * Sets the injected members of {@link ProductCompareFragment}.
 */
public abstract class ProductCompareFragmentInjector {
  /**
   * Writes the given wrapper, null included, to the instance's field with no checks.
   */
  public static void setFactory(
      ProductCompareFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
