/*
 * Runs data migrations after an app update and then records the installed version in
 * OptInPreferences. checkForUpdate launches on the given dispatcher inside a MainScope. When
 * hasVersionChanged finds that the stored and manifest version codes differ, every migration whose
 * priority is at least the stored version runs, in list order. The current version is then saved.
 * The list starts with LegacyDataMigration from init and grows through addMigration.
 */
package app.migration

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import app.notes.OptInPreferences
import app.ui.dialog.PackageHelper
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import velronor.LegacyDataMigration

class MigrationManager(
    private val context: Context,
    private val userPreferencesRepository: OptInPreferences,
    private val sharedPreferences: SharedPreferences,
    private val boxStoreUserData: BoxStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : UpdateService {
    private val scope = MainScope()

    private val migrations = mutableListOf<DataMigration>()

    init {
        this.addMigration(LegacyDataMigration(context, boxStoreUserData, sharedPreferences))
    }

    /**
     * Start running migrations if needed...
     */
    override fun checkForUpdate() {
        scope.launch(dispatcher) {
            if (hasVersionChanged()) {
                val storedVer = getStoredVersion()
                migrations.forEach {
                    // Priority acts as a version threshold. With a stored version of 40,
                    // migrations of priority 40 or 45 run, and one of priority 30 is skipped.
                    if (storedVer <= it.priority) {
                        it.runMigration()
                    }
                }
            }

            // The version is saved even when nothing ran, so a fresh install (stored 0) records
            // its version and a later upgrade can be detected.
            saveVersion()
        }
    }

    /**
     * Determine if the version has changed and we need to do something
     */
    suspend fun hasVersionChanged(): Boolean {
        val savedVersion = getStoredVersion()
        // A stored 0 means no version was ever saved. This is treated as a new user, so no
        // migrations run.
        return if (savedVersion == 0) {
            false // dont run new users
        } else {
            savedVersion != getVersionCode()
        }
    }

    suspend fun getVersionCode(): Int {
        return try {
            PackageHelper.getPackageInfo(context).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "could not get version code from manifest!")
            0
        }
    }

    suspend fun getStoredVersion(): Int {
        return userPreferencesRepository.updateVersionCode
    }

    /**
     * The order in which migrations are added sets the order in which checkForUpdate runs them.
     */
    fun addMigration(migration: DataMigration) {
        migrations.add(migration)
    }

    suspend fun saveVersion() {
        val curVersion = getVersionCode()
        userPreferencesRepository.setUpdateVersionCode(curVersion)
    }
}
