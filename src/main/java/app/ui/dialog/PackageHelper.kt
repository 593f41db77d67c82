package app.ui.dialog

import android.content.Context
import android.content.pm.PackageInfo

object PackageHelper {
    /**
     * The installed app's own package info; throws PackageManager.NameNotFoundException as the
     * platform does.
     */
    fun getPackageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)
}
