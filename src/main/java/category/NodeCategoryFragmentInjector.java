package category;

import app.analytics.DataRepository;

import de.mellatec.android.ui.category.NodeCategoryFragment;

/**
 * Dagger's members injector of NodeCategoryFragment: sets its injected field.
 */
public abstract class NodeCategoryFragmentInjector {
    public static void injectDataRepository(NodeCategoryFragment instance, DataRepository dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
