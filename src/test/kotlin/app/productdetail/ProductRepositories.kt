package app.productdetail

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.di2.DataModule as D
import app.di2.ServiceModule
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.mobileapi.MobileApiServer

/** The product repositories, built as DataModule builds them, on the cache store and the stand-in server. */
class ProductRepositories {
    val server: MobileApiServer = MobileApiServer.start(0)
    val store: BoxStore = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication())
    val api: MobileApi = run { MobileApi.baseUrl = server.baseUrl(); ServiceModule.provideMobileApi() }

    val differentiators = D.provideDifferentiatorLocalDataSource(store)
    val differentiatorValues = D.provideDifferentiatorValueLocalDataSource(store)
    val differentiatorRepository = D.provideDifferentiatorRepository(api, differentiators, differentiatorValues)
    private val properties = D.providePropertyLocalDataSource(store)
    private val propertyRepository = D.providePropertyRepository(api, properties)
    private val offers = D.provideOfferLocalDataSource(store)
    private val offerRepository = D.provideOfferRepository(api, D.provideOfferResultLocalDataSource(store), offers,
        propertyRepository, properties, D.providePaymentMethodLocalDataSource(store), D.provideShippingMethodLocalDataSource(store),
        D.provideShopRepository(api, D.provideShopLocalDataSource(store), D.provideShopReviewLocalDataSource(store)),
        D.provideSearchFilterLocalDataSource(store), D.provideSearchFilterValueLocalDataSource(store))
    private val labelRepository = D.provideEfficiencyLabelRepository(api, D.provideEfficiencyLabelLocalDataSource(store))
    private val testReports = D.provideTestReportLocalDataSource(store)
    private val testReportRepository = D.provideTestReportRepository(api, testReports)
    val productRepository = D.provideProductRepository(api, D.provideProductLocalDataSource(store), propertyRepository,
        offers, offerRepository, labelRepository, testReportRepository, properties, testReports, differentiators, differentiatorValues)

    fun close() {
        server.stop()
        // The cache store is the app's one instance (BoxStoreHolder): emptied, not closed
        store.removeAllObjects()
    }
}

/** The first value the LiveData delivers, waiting for ObjectBox's observer thread. */
fun <T> LiveData<T>.await(accept: (T) -> Boolean = { true }): T {
    val observer = Observer<T> {}
    observeForever(observer)
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.takeIf(accept)?.let { removeObserver(observer); return it }
        Thread.sleep(10)
    }
    error("no value")
}
