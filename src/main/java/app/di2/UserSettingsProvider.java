/*
 * Builds an UpdateService through ServiceModule.provideUserSettings from four inputs: the Context,
 * the OptInPreferences type that PreferencesDataSourceProvider returns, SharedPreferences and a
 * BoxStore. A null result is rejected.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import app.migration.UpdateService;
import app.notes.OptInPreferences;
import io.objectbox.BoxStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link ServiceModule} method.
 */
public abstract class UserSettingsProvider implements Factory<UpdateService> {
    /**
     * userBoxStore is a plain BoxStore, so its type alone matches both store providers.
     */
    public static UpdateService provideUserSettings(
            Context context,
            OptInPreferences userSettings,
            SharedPreferences defaultPreferences,
            BoxStore userBoxStore) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserSettings(context, userSettings, defaultPreferences, userBoxStore)
        );
    }
}
