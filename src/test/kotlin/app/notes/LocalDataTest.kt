/*
 * Exercises the store-backed local sources directly: last-seen entries kept once per object,
 * compare entries with a running order number, price alerts, and device tokens. Each test gets its
 * own UserDataFixture, whose store tearDown closes and deletes, so no rows carry over between
 * tests.
 */
package app.notes

import app.data.Result
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.PriceAlert
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await

/**
 * The local sources of the user-data store, built as DataModule builds them, on the store opened as
 * ServiceModule opens it (UserDataFixture's).
 */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    private val data = UserDataFixture()
    private val store = data.store

    @After
    fun tearDown() = data.close()

    @Test
    fun lastSeenComesBackNewestFirstWithoutDuplicates() = runBlocking {
        val lastSeen = LastSeenLocalDataSource(store)
        lastSeen.save(LastSeenEntity(objectId = 1, objectType = "product", lastSeen = 1000))
        lastSeen.save(LastSeenEntity(objectId = 2, objectType = "offer", lastSeen = 2000))
        // Opening product 1 again records it anew: the same row, seen last.
        lastSeen.save(LastSeenEntity(objectId = 1, objectType = "product", lastSeen = 3000))

        // Saving object 1 a second time replaced its row instead of adding one. Two entries
        // remain, newest lastSeen first, so 1 (3000) now comes before 2 (2000).
        assertEquals(listOf(1L to 3000L, 2L to 2000L), lastSeen.getAll().map { it.objectId to it.lastSeen })
        val observed = lastSeen.observeAll().await() as Result.Success
        assertEquals(listOf(1L, 2L), observed.data.map { it.objectId })
    }

    @Test
    fun productCompareEntitiesAreAddedInOrderAndRemoved() = runBlocking {
        val compare = ProductCompareEntityLocalDataSource(store)
        compare.addEntity(10, "product", "Bosch Akkuschrauber", null)
        compare.addEntity(20, "offer", "Makita Bohrhammer", "https://img.example/20.jpg")
        // Orders start at 1 and rise by one with each add.
        assertEquals(listOf(10L to 1, 20L to 2), compare.getAll().map { it.objectId to it.order })

        compare.removeEntries(listOf(10L))
        compare.addEntity(30, "baseproduct", "Metabo Winkelschleifer", null)
        // Removing entry 10 does not renumber the others: 20 keeps order 2. The next add gets 3,
        // not the entry count plus one (which would be 2).
        assertEquals(listOf(20L to 2, 30L to 3), compare.getAll().map { it.objectId to it.order })
        assertEquals("Makita Bohrhammer", compare.getById(20)!!.brandAndName)
    }

    @Test
    fun priceAlertsAndTheDeviceTokenAreKeptLocally() = runBlocking {
        val alerts = PriceAlertLiveRepository(store)
        alerts.insertAll(listOf(PriceAlert(5, "product", thresholdPrice = 99f), PriceAlert(6, "baseproduct", thresholdPrice = 10f)))
        assertEquals(99f, alerts.getById(5)!!.thresholdPrice)
        // Passing an empty id list clears every stored alert, as the following check shows.
        alerts.deleteAll(emptyList())
        assertEquals(emptyList<Any>(), alerts.getAll())

        val tokens = DeviceTokenRepository(store)
        // With no token stored yet, registerDeviceToken returns null.
        assertNull(data.tokens.registerDeviceToken())
        data.tokens.registerDeviceTokenInScope("push-1")
        data.tokens.registerDeviceTokenInScope("push-2")
        data.tokens.registerDeviceTokenOnce("push-3")
        // Three registrations leave a single token row, which holds the last token passed in.
        assertEquals(listOf("push-3"), tokens.getAll().map { it.pushToken })
        assertEquals(tokens.getAll()[0].deviceTokenId, data.tokens.registerDeviceToken()!!.deviceTokenId)
    }
}
