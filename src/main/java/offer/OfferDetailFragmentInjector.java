/*
 * Static helpers that each assign one dependency directly to a field of the given
 * OfferDetailFragment, with no checks of their own.
 */
package offer;

import app.analytics.AnalyticsWrapper;
import app.notes.LastSeenRepository;
import app.repository.OfferRepository2;
import de.mellatec.android.ui.offer.OfferDetailFragment;

/**
 * Members injector of OfferDetailFragment (OfferDetailFragment_MembersInjector): each method
 * writes one injected field.
 */
public abstract class OfferDetailFragmentInjector {
    public static void injectOfferRepository(OfferDetailFragment instance, OfferRepository2 offerRepository) {
        instance.offerRepository = offerRepository;
    }

    public static void injectLastSeenRepository(OfferDetailFragment instance, LastSeenRepository lastSeenRepository) {
        instance.lastSeenRepository = lastSeenRepository;
    }

    /**
     * The AnalyticsWrapper passed as dataRepository is stored in the fragment's analyticsWrapper
     * field.
     */
    public static void injectDataRepository(OfferDetailFragment instance, AnalyticsWrapper dataRepository) {
        instance.analyticsWrapper = dataRepository;
    }
}
