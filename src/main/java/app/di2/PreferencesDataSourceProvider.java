package app.di2;

import android.content.SharedPreferences;

import app.notes.OptInPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * {@link DataModule} method.
 */
public abstract class PreferencesDataSourceProvider implements Factory<OptInPreferences> {
    public static OptInPreferences providePreferencesDataSource(SharedPreferences sharedPreferences) {
        // Wraps the SharedPreferences via providePreferencesDataSource; UserSettingsProvider
        // takes the resulting OptInPreferences.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePreferencesDataSource(sharedPreferences));
    }
}
