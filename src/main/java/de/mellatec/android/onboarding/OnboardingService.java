/*
 * Tracks the app version across launches to tell a first install from a first run after an update.
 * The last seen version name is kept in the app preferences under VERSION_KEY;
 * onStartupApplication writes the current version there only for launcher intents, after resetting
 * the Feedback reminder. firstRunEver and firstRunAfterUpdate must be asked before that write on
 * the same launch, or they compare the version with itself. getInstance keeps one shared instance
 * and swaps in the latest context on each call.
 */
package de.mellatec.android.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.mellatec.android.feedback.Feedback;
import de.mellatec.android.util.AppUtils;

public class OnboardingService {

    static final String VERSION_KEY     = "PREFS_VERSION_KEY";
    /**
     * Default returned when no version was stored yet; firstRunEver compares against it.
     */
    private static final String NO_VERSION = "";
    private static final String TAG = "OnboardingService";

    private static OnboardingService instance;
    protected Context context;

    public OnboardingService(Context aContext) {
        context = aContext;
    }

    public static OnboardingService getInstance(Context aContext) {

        // Later calls replace the stored context, so the instance uses whatever context was passed
        // last.
        if (instance == null) {
            instance = new OnboardingService(aContext);
        } else {
            instance.setContext(aContext);
        }

        return instance;
    }

    /**
     * Set the version stored in the SharedPreferences to the version stored
     * within the AndroidManifest file.
     */
    private void updateVersionInPreferences() {

        final SharedPreferences.Editor editor = AppUtils.getPreferences(
                context).edit();

        editor.putString(VERSION_KEY, getCurrentAppVersion(context));
        editor.apply();
    }

    /**
     * True only when a version was stored before and it differs from the installed version name,
     * e.g. stored 2.3 and installed 2.4.
     */
    public boolean firstRunAfterUpdate() {

        return !firstRunEver() &&
                !getLastAppVersion(context).equals(getCurrentAppVersion(context));
    }

    public boolean firstRunEver() {

        return NO_VERSION.equals(getLastAppVersion(context));
    }

    /**
     * Keeps its initial value and prints the stack trace when the package lookup fails.
     */
    public String getCurrentAppVersion(Context aContext) {

        String appVersion = "";

        try {

            PackageInfo packageInfo = aContext.getPackageManager()
                    .getPackageInfo(aContext.getPackageName(), 0);

            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        return appVersion;
    }

    public String getLastAppVersion(Context aContext) {

        final SharedPreferences prefs = AppUtils.getPreferences(
                aContext);

        String appVersion = prefs.getString(VERSION_KEY, NO_VERSION);

        return appVersion;
    }

    public void onStartupApplication(Context aContext, Intent intent) {

        if (aContext == null ) {

            return;
        }

        // Finishing activities are skipped.
        if ((aContext instanceof Activity) &&
                (((Activity)aContext).isFinishing())) {

            return;
        }

        // Only a launcher start sets the reminder interval to 1, resets the reminder time and
        // records the version; other intents change nothing.
        if (AppUtils.isLauncherIntent(intent)) {

            Feedback
                    .getInstance()
                    .setReminderInterval(aContext, 1);

            Feedback.getInstance().resetReminderTime(aContext);

            updateVersionInPreferences();
        }
    }

    protected void setContext(Context aContext) {
        this.context = aContext;
    }

    /**
     * Returns false here; subclasses can override it.
     */
    protected boolean onStartupProApplication(Context aContext, Intent intent) {
        return false;
    }
}
