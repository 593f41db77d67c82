package app.account.ui;

import de.mellatec.android.ui.MainActivity;

import app.analytics.AnalyticsWrapper;
import app.analytics.FirebaseManager;

public abstract class MainActivityFieldInjector {

    /**
     * Sets the tracking manager of the given activity.
     */
    public static void injectTrackingManager(MainActivity instance, AnalyticsWrapper dataRepository) {
        // Plain assignment with no null check, and each call overwrites the previous value.
        instance.trackingManager = dataRepository;
    }

    /**
     * Sets the firebase manager of the given activity.
     */
    public static void injectFirebaseManager(MainActivity instance, FirebaseManager firebaseManager) {
        // A null store is written as is, just like the setter above.
        instance.firebaseManager = firebaseManager;
    }
}
