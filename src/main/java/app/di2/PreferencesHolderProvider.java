package app.di2;

import android.content.SharedPreferences;

import app.notes.OptInPreferences;
import le.c_2;
import le.d_2;

/**
 * {@link DataModule} method.
 */
public abstract class PreferencesHolderProvider implements d_2 {
    public static OptInPreferences providePreferencesHolder(SharedPreferences sharedPreferences) {
        // Wraps the SharedPreferences via providePreferencesDataSource; SessionServiceProvider
        // takes the resulting OptInPreferences.
        return (OptInPreferences) c_2.c(DataModule.INSTANCE.providePreferencesDataSource(sharedPreferences));
    }
}
