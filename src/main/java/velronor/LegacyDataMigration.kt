/*
 * Copies the user's noted products from the legacy Room database into the ObjectBox user-data
 * store, and also stores the saved user id and push token there. runMigration opens the legacy
 * database with the version 1 to 2 migration and reads every PRODUCT row. It then runs
 * copyProducts inside one ObjectBox transaction and closes the legacy database afterwards.
 */
package velronor

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.migration.DataMigration
import app.resources2.ResourceUris
import de.mellatec.android.update.migrations.legacy4app.LegacyDatabase
import de.mellatec.android.userdata.model.DeviceToken
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import io.objectbox.BoxStore

class LegacyDataMigration(
    private val context: Context,
    private val boxStoreUserData: BoxStore,
    private val sharedPreferences: SharedPreferences,
) : DataMigration {
    override val priority: Int = 5_000_000

    private fun copyProducts(products: List<LegacyNotedProduct>) {
        val notedEntityBox = boxStoreUserData.boxFor(NotedEntity::class.java)
        // Every copied entity is linked to the NoteList stored under ID 1.
        val noteList = boxStoreUserData.boxFor(NoteList::class.java).get(1)

        products.forEach { legacyProduct ->
            if (legacyProduct.type == "product_info") {
                return@forEach
            }

            val productId = legacyProduct.productId ?: return@forEach

            val entity = NotedEntity(
                objectId = productId,
                objectType = "product",
                imageUrl = legacyProduct.imageUrl ?: ResourceUris.imageUri,
                whenNoted = legacyProduct.whenNoted,
                minPrice = legacyProduct.minPrice?.toFloat(),
                notedPrice = legacyProduct.minPrice?.toFloat(),
                offerCount = legacyProduct.offerCount ?: 0,
            )

            with(entity) {
                brand = legacyProduct.brand
                name = legacyProduct.name
                category = legacyProduct.category
            }

            // The list is set before the put, which stores the link with the entity.
            entity.noteList.target = noteList
            notedEntityBox.put(entity)
        }

        // A stored ID such as "42" becomes DeviceToken 42. Non-numeric text makes toLong throw,
        // and the push token is saved as null when absent.
        sharedPreferences.getString("PREF_MAPI_USER_ID", null)?.let {
            val userId = it.toLong()
            val pushToken: String? =
                sharedPreferences.getString("PREF_GCM_REGID", null)

            boxStoreUserData.boxFor(DeviceToken::class.java).put(
                DeviceToken(
                    deviceTokenId = userId,
                    pushToken = pushToken,
                )
            )
        }
    }

    override suspend fun runMigration() {
        val legacyDatabase: LegacyDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                LegacyDatabase::class.java,
                "mellatec_data.db"
            )
                .addMigrations(LegacyDatabaseMigration())
                .build()

        try {
            val legacyProducts = legacyDatabase.productDao().getAll()
            // runInTx commits all puts together, so a throw mid-copy leaves no partial data.
            boxStoreUserData.runInTx {
                copyProducts(legacyProducts)
            }
        } finally {
            // Runs even when reading or copying throws, so the Room database is never left open.
            legacyDatabase.close()
        }
    }
}
