/*
 * Supplies the FirebaseManager that AlertManagerProvider receives as its first argument,
 * defaultPreferences.
 */
package app.di2;

import app.analytics.FirebaseManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link ServiceModule} method.
 */
public abstract class FirebaseManagerProvider implements Factory<FirebaseManager> {
    /**
     * The null check throws NullPointerException on a null result.
     */
    public static FirebaseManager provideFirebaseManager() {
        // Takes no arguments; forwards to provideFirebaseManager.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFirebaseManager()
        );
    }
}
