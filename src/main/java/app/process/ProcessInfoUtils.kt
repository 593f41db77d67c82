/*
 * Builds ProcessInfo report entries for app processes. getCurrentProcessInfo asks
 * getSameUidProcesses for the running processes that share the app's uid and picks the one with
 * this process's pid. When none matches, it falls back to buildProcessInfo with the pid and a name
 * from getProcessName. Fields not passed to buildProcessInfo take its defaults: pid 0, importance
 * 0 and isDefaultProcess false.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ReportModel

internal object ProcessInfoUtils {

    /**
     * Same as buildProcessInfo with isDefaultProcess left false.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): ReportModel.Entry.Detail.Section.ProcessInfo = buildProcessInfo(
        processName = processName,
        pid = pid,
        importance = importance
    )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ReportModel.Entry.Detail.Section.ProcessInfo =
        ReportModel.Entry.Detail.Section.ProcessInfo.newBuilder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()

    fun getSameUidProcesses(context: Context): List<ReportModel.Entry.Detail.Section.ProcessInfo> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result instead of an
        // error.
        val allProcesses = activityManager?.runningAppProcesses.orEmpty()
        return allProcesses
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                // A process counts as default when its name equals the application's declared
                // process name.
                ReportModel.Entry.Detail.Section.ProcessInfo.newBuilder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setIsDefaultProcess(it.processName == defaultProcessName)
                    .build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ReportModel.Entry.Detail.Section.ProcessInfo {
        val myPid = Process.myPid()
        // When the own pid is not listed, the fallback has importance 0 and isDefaultProcess
        // false, even for the main process.
        return getSameUidProcesses(context)
            .firstOrNull { it.pid == myPid }
            ?: buildProcessInfo(
                processName = getProcessName(),
                pid = myPid
            )
    }

    private fun getProcessName() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName().orEmpty()
        } else {
            // This feature is not supported in devices with Android versions
            // before Pie (28) API level
            ""
        }
}
