package category;

import app.analytics.AnalyticsWrapper;

import de.mellatec.android.ui.category.DeeplinkedCategoryFragment;

/**
 * Dagger's members injector of DeeplinkedCategoryFragment: sets its injected field.
 */
public abstract class DeeplinkedCategoryFragmentInjector {
    public static void injectDataRepository(DeeplinkedCategoryFragment instance, AnalyticsWrapper dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
