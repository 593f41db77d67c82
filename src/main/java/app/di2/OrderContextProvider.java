package app.di2;

import app.analytics.PreferenceStore;
import le.c_2;
import le.d_2;

/**
 * {@link ServiceModule} method.
 */
public abstract class OrderContextProvider implements d_2 {
    public static PreferenceStore provideOrderContext() {
        // Takes no arguments; forwards to provideFirebaseManager and casts the result to
        // PreferenceStore.
        return (PreferenceStore) c_2.c(ServiceModule.INSTANCE.provideFirebaseManager()
        );
    }
}
