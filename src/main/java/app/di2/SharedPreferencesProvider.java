package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link ServiceModule} method.
 */
public abstract class SharedPreferencesProvider implements Factory<SharedPreferences> {
    public static SharedPreferences provideSharedPreferences(Context context) {
        // Built from the Context by provideDefaultPreferences and cast to the platform
        // SharedPreferences.
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDefaultPreferences(context));
    }
}
