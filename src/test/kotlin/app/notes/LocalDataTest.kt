package app.notes

import androidx.lifecycle.LiveData
import app.data.Result
import app.di2.ServiceModule
import de.mellatec.android.userdata.model.DalriLio
import de.mellatec.android.userdata.model.LastSeenEntity
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import io.objectbox.BoxStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.mobileapi.MobileApiServer
import testutil.await

/**
 * The local sources of the user-data store, built as DataModule builds them, on the store opened as
 * ServiceModule opens it.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {

    private val store: BoxStore = ServiceModule.provideUserBoxStore(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun lastSeenComesBackNewestFirstWithoutDuplicates() = runBlocking {
        val lastSeen = LastSeenRepository(store)
        lastSeen.save(LastSeenEntity(objectId = 1, objectType = "product", lastSeen = 1000))
        lastSeen.save(LastSeenEntity(objectId = 2, objectType = "offer", lastSeen = 2000))
        // Opening product 1 again records it anew: the same row, seen last.
        lastSeen.save(LastSeenEntity(objectId = 1, objectType = "product", lastSeen = 3000))

        assertEquals(listOf(1L to 3000L, 2L to 2000L), lastSeen.getAll().map { it.objectId to it.lastSeen })
        val observed = lastSeen.observeAll().await() as Result.Success
        assertEquals(listOf(1L, 2L), observed.data.map { it.objectId })
    }

    @Test
    fun recentSearchesAndScansAreKeptListedDeletedAndCleared() = runBlocking {
        val searches = RecentSearchListRepository(store)
        val searchStore = RecentSearchStore(searches)
        searchStore.saveSearch("Waschmaschine")
        searchStore.saveSearch("")
        Thread.sleep(2)
        searchStore.saveSearch("Kühlschrank")
        val listed = (searchStore.observeSearches().await() as Result.Success).data
        assertEquals(listOf("Kühlschrank", "Waschmaschine"), listed.map { it.query })
        searchStore.deleteSearch(listed[0])
        assertEquals(listOf("Waschmaschine"), searches.getAll().map { it.query })
        searchStore.clearSearches()
        assertEquals(emptyList<Any>(), searches.getAll())

        val scans = DalriLioRepository(store)
        scans.insertAll(listOf(DalriLio(ean = "4006381333931", timestamp = 20), DalriLio(ean = "4007817327098", timestamp = 10)))
        val listedScans = scans.getAll()
        assertEquals(listOf("4007817327098", "4006381333931"), listedScans.map { it.ean })
        scans.exists(listedScans[0].id)
        assertEquals(listOf("4006381333931"), scans.getAll().map { it.ean })
        scans.clearAll()
        assertEquals(emptyList<Any>(), scans.getAll())
    }

    @Test
    fun noteListsAndEntriesAreKeptLocally() = runBlocking {
        val lists = NoteListRepository(store)
        val notes = NoteRepository(store)
        val favorites = NoteList(listName = "Favoriten", defaultList = true)
        val gifts = NoteList(listName = "Geschenke")
        lists.insertAll(listOf(favorites, gifts))
        gifts.listName = "Weihnachten"
        lists.insert(gifts)
        assertEquals(listOf("Favoriten", "Weihnachten"), lists.getAll().map { it.listName })

        // Added as NotedEntityRepository adds an entry: saved, then put with its list.
        val entry = NotedEntity(objectId = 4711, objectType = "product", whenNoted = 1)
        notes.save(entry)
        entry.noteList.target = favorites
        notes.insert(entry)
        assertEquals(listOf(4711L), lists.getById(favorites.id)!!.notedEntities.map { it.objectId })

        entry.noteList.target = gifts
        notes.insert(entry)
        assertEquals(0, lists.getById(favorites.id)!!.notedEntities.size)
        assertEquals(listOf(4711L), lists.getById(gifts.id)!!.notedEntities.map { it.objectId })

        notes.updateAll(listOf(4711L))
        assertEquals(emptyList<Any>(), notes.getAll())
        lists.exists(gifts.id)
        assertEquals(listOf("Favoriten"), lists.getAll().map { it.listName })
    }

    @Test
    fun productCompareEntitiesAreAddedInOrderAndRemoved() = runBlocking {
        val compare = ProductCompareRepository(store)
        compare.addEntity(10, "product", "Bosch Akkuschrauber", null)
        compare.addEntity(20, "offer", "Makita Bohrhammer", "https://img.example/20.jpg")
        assertEquals(listOf(10L to 1, 20L to 2), compare.getAll().map { it.objectId to it.order })

        compare.removeEntries(listOf(10L))
        compare.addEntity(30, "baseproduct", "Metabo Winkelschleifer", null)
        assertEquals(listOf(20L to 2, 30L to 3), compare.getAll().map { it.objectId to it.order })
        assertEquals("Makita Bohrhammer", compare.getById(20)!!.brandAndName)
    }

    @Test
    fun priceAlertsAndTheDeviceTokenAreKeptLocally() = runBlocking {
        val alerts = PriceAlertLiveRepository(store)
        alerts.insertAll(listOf(PriceAlert(5, "product", thresholdPrice = 99f), PriceAlert(6, "baseproduct", thresholdPrice = 10f)))
        assertEquals(99f, alerts.getById(5)!!.thresholdPrice)
        alerts.deleteAll(emptyList())
        assertEquals(emptyList<Any>(), alerts.getAll())

        val server = MobileApiServer.start(0)
        try {
            de.mellatec.android.mobileapi.MobileApi.baseUrl = server.baseUrl()
            val tokens = DeviceTokenRepository(store)
            val repository = PriceAlertRepository(ServiceModule.provideMobileApi(), tokens)
            assertNull(repository.registerDeviceToken())
            repository.registerDeviceTokenInScope("push-1")
            repository.registerDeviceTokenInScope("push-2")
            repository.registerDeviceTokenOnce("push-3")
            assertEquals(listOf("push-3"), tokens.getAll().map { it.pushToken })
            assertEquals(tokens.getAll()[0].deviceTokenId, repository.registerDeviceToken()!!.deviceTokenId)
        } finally {
            server.stop()
        }
    }
}
