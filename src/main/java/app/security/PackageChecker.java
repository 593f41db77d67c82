/*
 * Wraps a Context and its PackageManager to answer permission, package-info and app-op questions.
 * Most methods delegate directly and let PackageManager.NameNotFoundException reach the caller.
 * isCallerInstantApp inspects the binder calling UID and defers to the cached InstantAppDetector
 * when the caller is this process.
 */
package app.security;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageChecker {

    protected final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns a PackageManager grant constant, and accepts the permission if either the current
     * IPC caller or this process holds it.
     */
    public int checkCallingOrSelfPermission(String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up ApplicationInfo with flags 0 and then asks for its label; both lookups need the
     * package to be installed.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
            context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Outside a binder transaction the calling UID equals this process's own UID, so that case
     * always takes the first branch.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp(this.context);
        } else if (PlatformVersion.isAtLeastO()) {
            // Maps the calling UID to a package name. A null result, meaning an unknown UID,
            // counts as not an instant app.
            String packageNameForCallingUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            return packageNameForCallingUid != null
                    ? this.context.getPackageManager().isInstantApp(packageNameForCallingUid) : false;
        } else {
            // Querying another package's instant-app status needs Android O, so earlier releases
            // report other callers as not instant.
            return false;
        }
    }

    /**
     * Returns true if packageName belongs to uid and false when checkPackage throws
     * SecurityException. A missing AppOpsManager raises NullPointerException rather than returning
     * false.
     */
    public final boolean checkAppOpPackage(int uid, String packageName) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(uid, packageName);

            return true;
        } catch (SecurityException unused) {
            return false;
        }
    }
}
