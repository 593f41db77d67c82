package home;

import app.analytics.AnalyticsWrapper;

import de.mellatec.android.ui.home.HomeFragment;

/**
 * Dagger's members injector of HomeFragment: sets its injected field.
 */
public abstract class HomeFragmentInjector {
    public static void injectDataRepository(HomeFragment instance, AnalyticsWrapper dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
