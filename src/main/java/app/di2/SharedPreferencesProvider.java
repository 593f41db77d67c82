package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import le.c_2;
import le.d_2;

/**
 * {@link ServiceModule} method.
 */
public abstract class SharedPreferencesProvider implements d_2 {
    public static SharedPreferences provideSharedPreferences(Context context) {
        // Built from the Context by provideDefaultPreferences and cast to the platform
        // SharedPreferences.
        return (SharedPreferences) c_2.c(ServiceModule.INSTANCE.provideDefaultPreferences(context));
    }
}
