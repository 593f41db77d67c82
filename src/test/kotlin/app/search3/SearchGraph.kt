package app.search3

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsWrapper
import app.di2.DataModule
import app.di2.ServiceModule
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.cachedata.model.ObjectBoxModel
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore
import java.io.File
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import stubs.mobileapi.MobileApiServer
import testutil.await

/**
 * The search part's view models built as HiltComponents builds them (repositories from DataModule on
 * the two stores, MobileApi from ServiceModule) against the stand-in server. Analytics is a no-op.
 * The home, scan, shop-review, offer-list and remote-repository tests build on its server and stores too.
 */
class SearchGraph {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MobileApiServer.start(0).also { MobileApi.baseUrl = it.baseUrl() }
    val api = ServiceModule.provideMobileApi()
    val cache: BoxStore = ObjectBoxModel.buildModel().androidContext(app).directory(File(app.cacheDir, "search-test")).build()
    val user: BoxStore = ServiceModule.provideUserBoxStore(app)

    val search = DataModule.provideSearchRepository(api, DataModule.provideEfficiencyLabelRepository(api,
        DataModule.provideEfficiencyLabelLocalDataSource(cache)), DataModule.provideSearchResultLocalDataSource(cache),
        DataModule.provideSearchHitLocalDataSource(cache), DataModule.provideSearchFilterLocalDataSource(cache),
        DataModule.provideSearchFilterValueLocalDataSource(cache))
    val recentSearches = DataModule.provideRecentSearchRepository(DataModule.provideRecentSearchLocalDataSource(user))
    val suggest = DataModule.provideProductStatisticsRepository(api)
    val scans = DataModule.provideRecentScanRepository(api, DataModule.provideRecentScanLocalDataSource(user))
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, _, _ -> Unit } as AnalyticsWrapper

    fun searchViewModel() = SearchViewModel(search, recentSearches, scans, analytics)

    fun close() {
        server.stop()
        listOf(cache, user).forEach { it.close(); it.deleteAllFiles() }
    }
}

/** Keeps the LiveData active, as a bound view does. */
fun <T> LiveData<T>.live(): LiveData<T> = also { observeForever {} }

/** The hits once the last request has ended and [count] of them are shown. */
fun SearchViewModel.hits(count: Int): List<SearchHit> {
    await { busy.value?.takeIf { !it } }
    return await { searchResults.value.takeIf { it.size == count } }
}
