/*
 * Static setters, each copying one dependency into one NotedEntitiesFragment field with no null
 * check. Because the fields are independent, the setters may run in any order, and a repeat call
 * overwrites the earlier value.
 */
package notes2;

import de.mellatec.android.ui.notepad.NotedEntitiesFragment;

import app.analytics.AnalyticsWrapper;
import app.notes.AccountRepository;
import app.notes.NotedEntityRepository;
import app.notes.PriceAlertRepository;
import app.notes.PriceAlertRepositoryImpl;

public abstract class NotedEntitiesFragmentInjector {
    /**
     * The AnalyticsWrapper goes into analyticsWrapper.
     */
    public static void setRepository(NotedEntitiesFragment notedEntitiesFragment, AnalyticsWrapper dataRepository) {
        notedEntitiesFragment.analyticsWrapper = dataRepository;
    }

    /**
     * The PriceAlertRepository is stored in deviceTokenRepository.
     */
    public static void setSettings(NotedEntitiesFragment notedEntitiesFragment, PriceAlertRepository priceAlertRepository) {
        notedEntitiesFragment.deviceTokenRepository = priceAlertRepository;
    }

    /**
     * The AccountRepository is stored in loginRepository.
     */
    public static void setSelectionListener(NotedEntitiesFragment notedEntitiesFragment, AccountRepository accountRepository) {
        notedEntitiesFragment.loginRepository = accountRepository;
    }

    public static void setResultCallback(NotedEntitiesFragment notedEntitiesFragment, NotedEntityRepository notedEntityRepository) {
        notedEntitiesFragment.notedEntityRepository = notedEntityRepository;
    }

    /**
     * Takes the concrete PriceAlertRepositoryImpl, not the interface that setSettings takes, and
     * stores it in priceAlertRepository.
     */
    public static void setDispatcher(NotedEntitiesFragment notedEntitiesFragment, PriceAlertRepositoryImpl priceAlertRepositoryImpl) {
        notedEntitiesFragment.priceAlertRepository = priceAlertRepositoryImpl;
    }
}
