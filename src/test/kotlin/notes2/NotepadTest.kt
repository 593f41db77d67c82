/*
 * Checks note lists and noted entries through NoteListViewModel, NotesViewModel and the
 * repositories of a UserDataFixture. Some tests log into an account whose watchlists the fixture's
 * api serves. Each test drives a view model or repository, then observes LiveData through the
 * fixture's observed helper and polls with waitFor until the expected state appears, because the
 * work finishes asynchronously. One-shot results are read with next, and the fixture is closed
 * after every test so that no data carries into the next one.
 */
package notes2

import app.data.Result
import app.notes.UserDataFixture
import app.notes.UserDataFixture.Companion.next
import app.notes.UserDataFixture.Companion.observed
import testutil.waitFor
import de.mellatec.android.R
import de.mellatec.android.mobileapi.community.GetWatchListEntriesArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Note lists and their entries, kept locally and synced with the account's watchlists. */
@RunWith(RobolectricTestRunner::class)
class NotepadTest {

    /**
     * JUnit creates one instance per test method, so each test starts with a fixture and data of
     * its own.
     */
    private val data = UserDataFixture()

    @After
    fun tearDown() = data.close()

    @Test
    fun listsAreCreatedRenamedAndDeleted() {
        val vm = NoteListViewModel(data.noteLists, data.alerts, data.account)
        val lists = vm.listsLive.observed()
        vm.reload()
        // The default list, shown as "Favoriten", is there first.
        waitFor { lists()?.map { it.listName } == listOf("") }

        vm.createList("Geschenke")
        // next reads the result of this create call; only after that does the test wait for the
        // list to change.
        assertTrue(vm.createLive.next() is Result.Success)
        waitFor { lists()?.map { it.listName } == listOf("", "Geschenke") }
        // Creating the same name a second time must fail with the duplicate-name error.
        vm.createList("Geschenke")
        assertEquals("Diese Liste existiert bereits!", (vm.createLive.next() as Result.Error).exception.message)

        // Index 1 is the list created above; index 0 stays the default list named "".
        vm.renameList(lists()!![1], "Weihnachten")
        assertTrue(vm.renameLive.next() is Result.Success)
        waitFor { lists()?.map { it.listName } == listOf("", "Weihnachten") }

        // The test expects this call on the renamed list to report R.string.delete_list_success
        // and to leave only the default list.
        vm.syncNoteEntries(lists()!![1])
        assertEquals(R.string.delete_list_success, vm.snackbarMessage.next())
        waitFor { lists()?.map { it.listName } == listOf("") }
    }

    @Test
    fun entryIsAddedFromTheChooserOpenedAndDeleted() {
        val notes = NotesViewModel(data.noteLists, data.noted, data.account, data.tokens, data.alerts, data.analytics)
        val favorites = runBlocking { data.noteLists.getFavoriteLists() }
        // As NoteListChooserDialog adds the item of its arguments to the chosen list on dismiss.
        notes.addEntity(1601, "product", "Sony WH-1000XM5", "Kopfhörer", 279f, "https://img.example/1601.jpg", favorites, 12, null)
        // saveEvent carries the objectId of the added entry, 1601.
        assertEquals(1601L, notes.saveEvent.next())

        // "" selects the default list, which is the list getFavoriteLists returned above and the
        // one the entry was added to.
        notes.selectNoteList("")
        val entities = notes.entities.observed()
        waitFor { entities()?.map { it.objectId } == listOf(1601L) }
        notes.openEntity(1601)
        assertEquals(1601L, notes.entityEvent.next())

        notes.deleteEntity(entities()!![0])
        assertEquals(1601L, notes.deleteEvent.next())
        waitFor { entities()?.isEmpty() == true }
        // Over the add and the delete, exactly two analytics calls are recorded, and both are
        // setProductWatched.
        assertEquals(listOf("setProductWatched", "setProductWatched"), data.analyticsCalls)
    }

    @Test
    fun entryNotedBeforeLoginIsSyncedWithTheAccountsWatchlist() {
        val notes = NotesViewModel(data.noteLists, data.noted, data.account, data.tokens, data.alerts, data.analytics)
        runBlocking {
            // The note is saved while no one is logged in, so before the refresh below the entry
            // exists only on the device.
            data.noted.saveNote(1401, "Samsung GQ55Q80C QLED", "Fernseher", null, 899f, "product", noteList = data.noteLists.getFavoriteLists())
            assertTrue(data.account.login("anna@example.de", "sonne123") is Result.Success)
        }
        val busy = notes.busy.observed()
        notes.refresh(null)
        // Both conditions must hold: busy is back at false, and there are two local lists, the
        // default one and the one taken from the account.
        waitFor { busy() == false && runBlocking { data.noteListLocal.getAll().size } == 2 }

        runBlocking {
            // The device's entry went to Anna's account with the login; her list "Geschenke" came to the device.
            val user = data.account.getLoggedInUser()!!
            val onServer = data.api.getWatchlistEntries(GetWatchListEntriesArgs(user.memberId, user.authToken!!)).body()!!.success!!
            // The server's entries are compared as a set of (list name, objectId) pairs, so their
            // order on the server does not matter.
            assertEquals(setOf("" to 1401L, "Geschenke" to 0L, "Geschenke" to 1601L), onServer.map { it.listName to it.objectId }.toSet())
            // associate maps each local list name to its entries' objectIds; if two lists shared a
            // name, only the last would be kept.
            val local = data.noteListLocal.getAll().associate { it.listName to it.notedEntities.map { e -> e.objectId } }
            assertEquals(mapOf("" to listOf(1401L), "Geschenke" to listOf(1601L)), local)
        }
    }

    /** Two lists watched at once (as two entry screens do) each show their own entries. */
    @Test
    fun twoListsWatchedAtOnceEachShowTheirOwnEntries() {
        val (favorites, gifts) = runBlocking {
            data.noteLists.createNoteList("Geschenke")
            // The !! requires that the list created just above is found by its name.
            data.noteLists.getFavoriteLists() to data.noteLists.findNoteListByName("Geschenke")!!
        }
        // Both observers are registered before the save, so each one must react to it with the
        // contents of its own list only.
        val inFavorites = data.noted.observeNoteList(favorites).observed()
        val inGifts = data.noted.observeNoteList(gifts).observed()
        runBlocking { data.noted.saveNote(1401, "Samsung GQ55Q80C QLED", "Fernseher", null, 899f, "product", noteList = favorites) }
        waitFor { inFavorites()?.size == 1 && inGifts()?.isEmpty() == true }
    }

    /** A logged-in user's lists keep their ids through every sync; a new list needs a name ("" names the default list). */
    @Test
    fun accountsListsKeepTheirIdsAndANewOneNeedsAName() {
        val vm = NoteListViewModel(data.noteLists, data.alerts, data.account)
        val gifts = runBlocking {
            assertTrue(data.account.login("anna@example.de", "sonne123") is Result.Success)
            // The first sync brings the account's lists to the device; the second sync below must
            // keep the same local id for "Geschenke".
            data.noteLists.syncAll()
            data.noteLists.findNoteListByName("Geschenke")!!
        }
        runBlocking {
            data.noteLists.syncAll()
            assertEquals(gifts.id, data.noteLists.findNoteListByName("Geschenke")!!.id)
            // The entry synced into "Geschenke" refers to the list by that same id, so the
            // relation survives the second sync.
            assertEquals(listOf(1601L), data.noteLocal.getAll().filter { it.noteList.targetId == gifts.id }.map { it.objectId })
        }

        // An empty name fails with the name-required error; it is not treated as the default
        // list's name.
        vm.createList("")
        assertEquals("Name benötigt!", (vm.createLive.next() as Result.Error).exception.message)
    }
}
