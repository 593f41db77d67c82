/*
 * Drives PriceAlertViewModel through save, update and delete against MobileApiServer: once without
 * login, keyed by the registered device token, and once after logging in. viewModel builds the
 * model through PriceAlertViewModelFactory with a NotesViewModel on the fixture's repositories, so
 * alerts, noted entities and analytics calls land in the fixture. Results come from the model's
 * LiveData, and the server's state is read back directly through the API.
 */
package app.pricealert

import app.data.Result
import app.notes.UserDataFixture
import app.notes.UserDataFixture.Companion.next
import app.notes.UserDataFixture.Companion.observed
import de.mellatec.android.mobileapi.community.GetPriceAlertsArgs as AccountAlertsArgs
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertsArgs
import kotlinx.coroutines.runBlocking
import notes2.NotesViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A price alert created, updated and deleted, anonymously by device token or by account. */
@RunWith(RobolectricTestRunner::class)
class PriceAlertTest {

    private val data = UserDataFixture()

    @After
    fun tearDown() = data.close()

    /** As NotedEntitiesFragment builds it, through PriceAlertViewModelFactory. */
    private fun viewModel() = PriceAlertViewModelFactory(
        NotesViewModel(data.noteLists, data.noted, data.account, data.tokens, data.alerts, data.analytics),
        data.alerts, data.noted, data.account, data.tokens, data.analytics
    ).create(PriceAlertViewModel::class.java)

    /**
     * Only the id, type and target price vary. 899 is the current price that bounds the target, so
     * 950 is rejected and 800 is accepted.
     */
    private fun PriceAlertViewModel.save(id: Long, type: String, target: Int) =
        saveAlert(id, type, "Samsung GQ55Q80C QLED", "Fernseher", "https://img.example/$id.jpg", 899f, 5, target)

    @Test
    fun anonymousAlertIsKeptByTheServerForTheDeviceToken() {
        // A device token is registered first, because the server keeps anonymous alerts under its
        // deviceTokenId.
        runBlocking { data.tokens.registerDeviceTokenInScope("push-1") }
        val device = runBlocking { data.tokens.registerDeviceToken()!!.deviceTokenId }
        // Reads the server's alerts for this device as productId-to-targetPrice pairs, so each
        // check sees what the server holds at that moment.
        val serverAlerts = { runBlocking { data.api.getPriceAlerts(GetPriceAlertsArgs(device)).body()!!.map { it.productId to it.targetPrice } } }
        val vm = viewModel()
        val saveResult = vm.saveResultLive.observed()

        // The price must lie between 1 € and the current price.
        vm.save(1401, "product", 950)
        assertEquals("Der eingegebene Preis muss zwischen 1€ und dem aktuellen Preis des Produkts liegen!",
            (saveResult() as Result.Error).exception.message)

        vm.save(1401, "product", 800)
        assertEquals(800f, vm.savedAlertLive.next().thresholdPrice)
        assertEquals(listOf(1401L to 800f), serverAlerts())
        // Saving the alert also noted the product.
        assertEquals(1401L, runBlocking { data.noted.loadNotedEntity(1401) }!!.objectId)

        // Saving the same product again updates its alert: the server still holds one pair, now at
        // 750.
        vm.save(1401, "product", 750)
        assertEquals(750f, vm.savedAlertLive.next().thresholdPrice)
        assertEquals(listOf(1401L to 750f), serverAlerts())

        vm.deleteAlert(1401, "product", "Samsung GQ55Q80C QLED", "Fernseher", 899f)
        assertEquals(1401L, vm.deletedAlertLive.next().objectId)
        assertEquals(emptyList<Any>(), serverAlerts())
        assertEquals(null, runBlocking { data.alerts.loadLocalPriceAlert(1401) })
        // The two accepted saves and the delete each log updatePriceAlert. The rejected save at
        // 950 logs nothing.
        assertEquals(listOf("updatePriceAlert", "updatePriceAlert", "updatePriceAlert"), data.analyticsCalls)
    }

    @Test
    fun accountAlertIsCreatedUpdatedAndDeletedThroughTheCommunityMethods() {
        val user = runBlocking { (data.account.login("ben@example.de", "regen456") as Result.Success).data }
        // For a logged-in user, the alerts are read through the authenticated community call and
        // keyed by baseProductId.
        val serverAlerts = {
            runBlocking { data.api.getPriceAlertsAuthenticated(AccountAlertsArgs(user.memberId, user.authToken!!)).body()!!.success!! }
                .map { it.baseProductId to it.targetPrice }
        }
        val vm = viewModel()

        vm.save(5001, "baseproduct", 700)
        assertEquals(700f, vm.savedAlertLive.next().thresholdPrice)
        vm.save(5001, "baseproduct", 650)
        assertEquals(650f, vm.savedAlertLive.next().thresholdPrice)
        assertEquals(listOf(5001L to 650f), serverAlerts())

        vm.deleteAlert(5001, "baseproduct", "Apple iPhone 15", "Smartphones", 799f)
        assertEquals(5001L, vm.deletedAlertLive.next().objectId)
        assertTrue(serverAlerts().isEmpty())
    }
}
