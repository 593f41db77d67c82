package de.mellatec.android.mobileapi

import app.di2.ServiceModule
import de.mellatec.android.mobileapi.pricealert.UpdatePushTokenArgs
import de.mellatec.android.mobileapi.suggest.SuggestArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.mobileapi.MobileApiServer
import java.io.IOException

/** The app's MobileApi, built as ServiceModule builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MobileApiClientTest {

    private lateinit var server: MobileApiServer
    private lateinit var api: MobileApi

    @Before
    fun setUp() {
        server = MobileApiServer.start(0)
        MobileApi.baseUrl = server.baseUrl()
        api = ServiceModule.provideMobileApi()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun getEndpointAndJsonRpcMethodReachTheServer() = runBlocking {
        val roots = api.getRootCategories().body()!!
        assertEquals(listOf("Elektronik", "Haushalt", "Garten"), roots.map { it.description })

        val suggest = api.suggest(SuggestArgs("iphone")).body()!!
        assertEquals(listOf("Apple iPhone 15"), suggest.baseProducts!!.map { it.name })
        assertEquals(listOf("Smartphones"), suggest.categories!!.map { it.name })
    }

    @Test
    fun jsonRpcErrorIsThrownAsIOExceptionWithItsMessage() {
        val e = assertThrows(IOException::class.java) {
            runBlocking { api.updatePushToken(UpdatePushTokenArgs(999, "token")) }
        }
        assertEquals("Unbekannte Geräte-ID: 999", e.message)
    }
}
