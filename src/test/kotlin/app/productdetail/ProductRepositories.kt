/*
 * Builds the product-side repositories the way DataModule wires them, over one cache BoxStore and
 * a MobileApi client aimed at a local MobileApiServer, so tests can drive product and base-product
 * loading against real storage and HTTP. The cache-side data sources and repositories are created
 * eagerly in declaration order, each taking the ones declared above it. The user store and its
 * repositories are lazy and are created only when account, lastSeen or noteModels first reaches
 * them. close must run once at the end: it stops the server and deletes or empties the stores.
 */
package app.productdetail

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsWrapper
import app.di2.DataModule as D
import app.di2.ServiceModule
import app.pricealert.PriceAlertViewModel
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore
import java.lang.reflect.Proxy
import notes2.NotedEntityViewModel
import notes2.NotesViewModel
import org.robolectric.RuntimeEnvironment
import stubs.mobileapi.MobileApiServer

/** The product repositories, built as DataModule builds them, on the cache store and the stand-in server. */
class ProductRepositories {
    val server: MobileApiServer = MobileApiServer.start(0)
    /**
     * This store is shared beyond this object (see close), so its contents outlast a test unless
     * close empties them.
     */
    val store: BoxStore = ServiceModule.provideBoxStore(RuntimeEnvironment.getApplication())
    /**
     * The base URL is set in the same initializer, right before the client is built, so the client
     * is built only after the server above has started and its address is known.
     */
    val api: MobileApi = run { MobileApi.baseUrl = server.baseUrl(); ServiceModule.provideMobileApi() }

    /**
     * These two sources are also passed to productRepository and baseProductRepository, so all
     * three repositories read and write the same differentiator boxes.
     */
    val differentiators = D.provideDifferentiatorLocalDataSource(store)
    val differentiatorValues = D.provideDifferentiatorValueLocalDataSource(store)
    val differentiatorRepository = D.provideDifferentiatorRepository(api, differentiators, differentiatorValues)
    private val properties = D.providePropertyLocalDataSource(store)
    private val propertyRepository = D.providePropertyRepository(api, properties)
    private val offers = D.provideOfferLocalDataSource(store)
    /**
     * The shop repository built inline here is held by nothing else, while propertyRepository and
     * properties are the same instances the product repositories get.
     */
    private val offerRepository = D.provideOfferRepository(api, D.provideOfferResultLocalDataSource(store), offers,
        propertyRepository, properties, D.providePaymentMethodLocalDataSource(store), D.provideShippingMethodLocalDataSource(store),
        D.provideShopRepository(api, D.provideShopLocalDataSource(store), D.provideShopReviewLocalDataSource(store)),
        D.provideSearchFilterLocalDataSource(store), D.provideSearchFilterValueLocalDataSource(store))
    private val labelRepository = D.provideEfficiencyLabelRepository(api, D.provideEfficiencyLabelLocalDataSource(store))
    private val testReports = D.provideTestReportLocalDataSource(store)
    private val testReportRepository = D.provideTestReportRepository(api, testReports)
    private val products = D.provideProductLocalDataSource(store)
    /**
     * Shares the offers, properties, testReports and differentiator sources with
     * baseProductRepository, so data one repository syncs is visible to the other through the
     * store.
     */
    val productRepository = D.provideProductRepository(api, products, propertyRepository,
        offers, offerRepository, labelRepository, testReportRepository, properties, testReports, differentiators, differentiatorValues)
    val baseProductRepository = D.provideBaseProductRepository(api, offerRepository, productRepository, propertyRepository, labelRepository,
        testReportRepository, D.provideBaseProductLocalDataSource(store), differentiators, differentiatorValues, offers, products, properties, testReports)

    // The user-data side that the notepad and price-alert models take
    private val userStore = lazy { ServiceModule.provideUserBoxStore(RuntimeEnvironment.getApplication()) }
    /**
     * A dynamic proxy whose handler ignores the method and its arguments and returns Unit, so
     * analytics calls from the view models have no effect.
     */
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> Unit } as AnalyticsWrapper
    /**
     * One token repository, passed to account, alerts and all three view models.
     */
    private val tokens by lazy { D.provideDeviceTokenRepository(api, D.provideLocalDeviceTokenLocalDataSource(userStore.value)) }
    private val notes by lazy { D.provideNotedEntityLocalDataSource(userStore.value) }
    private val lists by lazy { D.provideNoteListLocalDataSource(userStore.value) }
    /**
     * The single login repository that noteLists, alerts and the view models all share, so they
     * see one account state.
     */
    val account by lazy { D.provideLoginRepository(api, D.provideLocalUserDataSource(userStore.value), lists, notes, tokens) }
    private val noteLists by lazy { D.provideNoteListRepository(api, account, lists, notes) }
    private val userLabels by lazy { D.provideUserEfficiencyLabelRepository(api, D.provideUserEfficiencyLabelLocalDataSource(userStore.value)) }
    private val noted by lazy { D.provideNotedEntityRepository(api, notes, noteLists, userLabels) }
    private val alerts by lazy { D.providePriceAlertRepository(api, account, tokens, D.providePriceAlertLocalDataSource(userStore.value)) }
    val lastSeen by lazy { D.provideLastSeenRepository(api, D.provideLastSeenLocalDataSource(userStore.value), userLabels) }

    /** The noted-entity, notes and price-alert models that the detail screens' factories take. */
    fun noteModels(): Triple<NotedEntityViewModel, NotesViewModel, PriceAlertViewModel> {
        // Built first because PriceAlertViewModel takes it. Each call creates new view models, but
        // they share the lazily built repositories above.
        val notesModel = NotesViewModel(noteLists, noted, account, tokens, alerts, analytics)
        return Triple(NotedEntityViewModel(noted, account, alerts, noteLists, tokens, analytics), notesModel,
            PriceAlertViewModel(notesModel, alerts, noted, account, tokens, analytics))
    }

    fun close() {
        // Checking isInitialized first avoids creating the user store only to close it. Once
        // closed, its files are deleted.
        if (userStore.isInitialized()) userStore.value.run { close(); deleteAllFiles() }
        server.stop()
        // The cache store is the app's one instance (BoxStoreHolder): emptied, not closed
        store.removeAllObjects()
    }
}

