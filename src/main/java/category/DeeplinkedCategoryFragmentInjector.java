package category;

import app.analytics.DataRepository;

import de.mellatec.android.ui.category.DeeplinkedCategoryFragment;

/**
 * Dagger's members injector of DeeplinkedCategoryFragment: sets its injected field.
 */
public abstract class DeeplinkedCategoryFragmentInjector {
    public static void injectDataRepository(DeeplinkedCategoryFragment instance, DataRepository dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
