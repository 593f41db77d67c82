/*
 * Checks the one-time move of legacy data into the ObjectBox user store. The test writes rows into
 * the legacy Room database file and puts the legacy user id and push registration id into the
 * default preferences. It resets the stored update version to -1, so MigrationManager sees a
 * version change. After checkForUpdate has run, the test checks which rows became noted entities,
 * that the token pair was copied, and that the new version was recorded.
 */
package app.migration

import androidx.room.Room
import app.di2.ServiceModule
import app.notes.OptInPreferences
import de.mellatec.android.update.migrations.legacy4app.LegacyDatabase
import de.mellatec.android.userdata.model.DeviceToken
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.waitFor

/**
 * An update from the legacy app moves its noted products (into the default list) and device
 * token into the user-data store, once.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyMigrationTest {

    @Test
    fun legacyNotedProductsAndTokenAreMigratedOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val legacy = Room.databaseBuilder(app, LegacyDatabase::class.java, "mellatec_data.db").build()
        // Only the first row becomes a noted entity: the assertions expect product id 4711 alone.
        // The product_info row and the product row without a product id are both left out.
        val rows = listOf(
            arrayOf<Any?>("Bosch", "Bohrmaschinen", "99.90", "Bosch PSB 500", 1700000000000L, 4, 4711L, "product"),
            arrayOf<Any?>(null, null, null, "Vergleichsinfo", 0L, 0, 4712L, "product_info"),
            arrayOf<Any?>(null, null, null, "ohne Produkt-ID", 0L, 0, null, "product"))
        rows.forEach {
            legacy.openHelper.writableDatabase.execSQL(
                "INSERT INTO PRODUCT (BRAND, CATEGORY, MINPRICE, NAME, DATE, OFFERCOUNT, PRODUCTID, TYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", it)
        }
        // The legacy database is closed before the migration runs, and the rows stay in its file.
        legacy.close()
        val preferences = ServiceModule.provideDefaultPreferences(app)
        preferences.edit().putString("PREF_MAPI_USER_ID", "815").putString("PREF_GCM_REGID", "gcm-token").apply()
        val optIn = OptInPreferences(preferences)
        // -1 makes hasVersionChanged true for the first assertion. Storing the new version
        // replaces it, and the wait below polls for that.
        optIn.setUpdateVersionCode(-1)

        val store = ServiceModule.provideUserBoxStore(app)
        try {
            val updateService = ServiceModule.provideUserSettings(app, optIn, preferences, store) as MigrationManager
            assertTrue(updateService.hasVersionChanged())
            updateService.checkForUpdate()
            // checkForUpdate returns before its work is done, so the test treats the stored
            // version code leaving -1 as the sign that migration finished.
            waitFor { optIn.updateVersionCode != -1 }

            val noted = store.boxFor(NotedEntity::class.java).all
            assertEquals(listOf(4711L), noted.map { it.objectId })
            assertEquals("Bosch PSB 500", noted[0].name)
            // The legacy MINPRICE text "99.90" ends up as the float 99.9.
            assertEquals(99.9f, noted[0].minPrice)
            // The products are in the default list, which the store starts with (id 1)
            assertEquals(1L, noted[0].noteList.targetId)
            assertTrue(store.boxFor(NoteList::class.java).get(1).defaultList)
            assertEquals(listOf(815L to "gcm-token"), store.boxFor(DeviceToken::class.java).all.map { it.deviceTokenId to it.pushToken })
            // The current version is stored, so the next start does not migrate again.
            assertFalse(updateService.hasVersionChanged())
        } finally {
            store.close()
            store.deleteAllFiles()
        }
    }
}
