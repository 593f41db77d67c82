/*
 * Reports whether the app runs as an instant app and caches the answer for one application
 * context. On Android O and later it asks the package manager. Earlier releases instead probe for
 * the instant-apps runtime class through the caller's class loader.
 */
package app.security;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppDetector {

    // Cached result, valid for the application context it was computed for.
    private static Context appContext;
    private static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or when a different application context object
        // arrives; the comparison is by identity.
        if (appContext == null || cachedInstantApp == null || appContext != applicationContext) {
            // Cleared first, so an unexpected exception leaves no stale answer and the null forces
            // a retry on the next call.
            cachedInstantApp = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException ex) {
                    cachedInstantApp = false;
                }
            }
            appContext = applicationContext;
        }

        return cachedInstantApp;
    }
}
