/*
 * Supplies SharedPreferences from a Context, but the module method is named
 * provideDefaultPreferences. PreferencesDataSourceProvider and UserSettingsProvider take this
 * type.
 */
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
        // Built from the Context by provideDefaultPreferences.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDefaultPreferences(context));
    }
}
