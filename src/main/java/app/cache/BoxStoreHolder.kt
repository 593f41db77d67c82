/*
 * Builds one ObjectBox store in the app's cache directory and keeps it in boxStore for the rest of
 * the process. Callers must run init before reading boxStore. Later init calls return at once, and
 * a failed build shows a toast and then rethrows.
 */
package app.cache

import android.content.Context
import android.widget.Toast
import de.mellatec.android.cachedata.model.ObjectBoxModel
import io.objectbox.BoxStore
import java.io.File
import logging.Logger

object BoxStoreHolder {
    /**
     * Reading this before a successful init throws UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore

    fun init(ctx: Context) {
        if (this::boxStore.isInitialized) return
        val dir = File(ctx.cacheDir, "objectbox")
        if (!dir.exists())
            dir.mkdir()
        try {
            boxStore = ObjectBoxModel.buildModel()
                .androidContext(ctx.applicationContext)
                .directory(dir)
                .build()
        } catch (ex: Exception) {
            Toast.makeText(
                ctx,
                "App-Datenfehler, bitte installieren Sie die App neu.",
                Toast.LENGTH_LONG
            ).show()
            throw ex
        }
        val version = BoxStore.getVersion()
        val versionNative = BoxStore.getVersionNative()
        Logger.log("ObjectBoxCacheData: Using ObjectBox $version ($versionNative)")
    }

}
