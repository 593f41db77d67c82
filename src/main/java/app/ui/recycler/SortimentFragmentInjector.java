/*
 * Sets the analyticsWrapper field of a SortimentFragment directly to the given AnalyticsWrapper.
 */
package app.ui.recycler;

import app.analytics.AnalyticsWrapper;

import de.mellatec.android.ui.sortiment.SortimentFragment;

public abstract class SortimentFragmentInjector {
    public static void injectDataRepository(SortimentFragment landingPageFragment, AnalyticsWrapper sortimentSource) {
        landingPageFragment.analyticsWrapper = sortimentSource;
    }
}
