package category;

import app.analytics.AnalyticsWrapper;

import de.mellatec.android.ui.category.NodeCategoryFragment;

/**
 * Dagger's members injector of NodeCategoryFragment: sets its injected field.
 */
public abstract class NodeCategoryFragmentInjector {
    public static void injectDataRepository(NodeCategoryFragment instance, AnalyticsWrapper dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
