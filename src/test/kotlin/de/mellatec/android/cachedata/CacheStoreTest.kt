package de.mellatec.android.cachedata

import app.di2.ServiceModule
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheStoreTest {

    @Test
    fun shopWithPaymentMethodsIsStoredAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        val store = ServiceModule.provideBoxStore(app)
        assertSame(store, ServiceModule.provideBoxStore(app))

        val shop = Shop(name = "Elektro Müller", tags = mutableListOf("trusted"), userReviewCount = 12)
        shop.paymentMethods.add(PaymentMethod(description = "PayPal", sortKey = 1))
        shop.paymentMethods.add(PaymentMethod(description = "Rechnung", sortKey = 2))
        val id = store.boxFor(Shop::class.java).put(shop)

        val stored = store.boxFor(Shop::class.java).get(id)
        assertEquals(shop, stored)
        assertEquals(listOf("PayPal", "Rechnung"), stored.paymentMethods.map { it.description })
    }
}
