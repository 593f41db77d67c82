package home;

import app.analytics.DataRepository;

import de.mellatec.android.ui.home.HomeFragment;

/**
 * Dagger's members injector of HomeFragment: sets its injected field.
 */
public abstract class HomeFragmentInjector {
    public static void injectDataRepository(HomeFragment instance, DataRepository dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
