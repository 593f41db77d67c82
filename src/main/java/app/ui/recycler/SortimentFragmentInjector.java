package app.ui.recycler;

import app.analytics.DataRepository;

import de.mellatec.android.ui.sortiment.SortimentFragment;

public abstract class SortimentFragmentInjector {
    public static void injectDataRepository(SortimentFragment landingPageFragment, DataRepository sortimentSource) {
        // Assigns the repository straight into analyticsWrapper, with no null check.
        landingPageFragment.analyticsWrapper = sortimentSource;
    }
}
