package offer;

import app.analytics.AnalyticsWrapper;
import de.mellatec.android.ui.offer.OfferListFragment;

/**
 * Members injector of OfferListFragment (OfferListFragment_MembersInjector): writes its one
 * injected field.
 */
public abstract class OfferListFragmentInjector {
    public static void injectDataRepository(OfferListFragment instance, AnalyticsWrapper dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
