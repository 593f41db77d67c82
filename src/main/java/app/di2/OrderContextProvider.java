package app.di2;

import app.analytics.PreferenceStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link ServiceModule} method.
 */
public abstract class OrderContextProvider implements Factory<PreferenceStore> {
    public static PreferenceStore provideOrderContext() {
        // Takes no arguments; forwards to provideFirebaseManager.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFirebaseManager()
        );
    }
}
