/*
 * Wires the user-data repositories for tests through the same DataModule and ServiceModule
 * providers the app uses, on a MobileApiServer started per fixture and on the ObjectBox user
 * store. Properties initialize in declaration order, so the server, API and store exist before the
 * repositories that take them. The shared local sources and the token repository are handed to
 * several repositories, so all of them act on the same rows. The companion adds Firebase setup and
 * LiveData readers for view model outputs.
 */
package app.notes

import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.analytics.AnalyticsWrapper
import app.data.Event
import app.di2.DataModule
import app.di2.ServiceModule
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.mobileapi.MobileApiServer
import testutil.waitFor

/**
 * The user-data repositories built as DataModule builds them, on the user store that ServiceModule
 * opens and on MobileApi against the stand-in server. Tests call close() when done.
 */
class UserDataFixture {
    val server: MobileApiServer = MobileApiServer.start(0)
    /**
     * MobileApi.baseUrl is a global that is set to this server's URL before provideMobileApi is
     * called.
     */
    val api: MobileApi = server.baseUrl().let { MobileApi.baseUrl = it; ServiceModule.provideMobileApi() }
    val store: BoxStore = ServiceModule.provideUserBoxStore(RuntimeEnvironment.getApplication())
    val noteListLocal = DataModule.provideNoteListLocalDataSource(store)
    val noteLocal = DataModule.provideNotedEntityLocalDataSource(store)
    val tokens = DataModule.provideDeviceTokenRepository(api, DataModule.provideLocalDeviceTokenLocalDataSource(store))
    val account = DataModule.provideLoginRepository(api, DataModule.provideLocalUserDataSource(store), noteListLocal, noteLocal, tokens)
    val noteLists = DataModule.provideNoteListRepository(api, account, noteListLocal, noteLocal)
    val noted = DataModule.provideNotedEntityRepository(api, noteLocal, noteLists,
        DataModule.provideUserEfficiencyLabelRepository(api, DataModule.provideUserEfficiencyLabelLocalDataSource(store)))
    val alerts = DataModule.providePriceAlertRepository(api, account, tokens, DataModule.providePriceAlertLocalDataSource(store))
    val analyticsCalls = mutableListOf<String>()
    /**
     * AnalyticsWrapper is a dynamic proxy that appends each called method's name to analyticsCalls
     * and returns null. Tests can then check which analytics calls happened and in what order.
     */
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsWrapper::class.java)) { _, method, _ ->
        analyticsCalls += method.name
        null
    } as AnalyticsWrapper

    /**
     * deleteAllFiles needs the BoxStore closed first, so close must stay before it.
     */
    fun close() {
        server.stop()
        store.close()
        store.deleteAllFiles()
    }

    companion object {
        /**
         * Firebase as the merged manifest would set it up: its ComponentDiscoveryService names the
         * registrars of the Firebase libraries the app uses.
         */
        fun initFirebase(): FirebaseApp {
            val app = RuntimeEnvironment.getApplication()
            // Returns an app that is already set up, so repeated calls initialize Firebase only
            // once per application.
            FirebaseApp.getApps(app).firstOrNull()?.let { return it }
            // Adds a ComponentDiscoveryService entry whose meta-data keys name the four registrar
            // classes. Firebase finds its components through these keys.
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = ComponentDiscoveryService::class.java.name
                metaData = Bundle().apply {
                    listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                        "datatransport.TransportRegistrar", "crashlytics.CrashlyticsRegistrar")
                        .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
                }
            })
            // Crashlytics, started here, takes over the JVM's default handler; the other tests get it back.
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            return FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000").setApiKey("AIzaTest00000000000000000000000000000000")
                .setProjectId("mellatec-test").setGcmSenderId("100000000000").build())
                .also { Thread.setDefaultUncaughtExceptionHandler(handler) }
        }

        /** Keeps the LiveData observed and returns a reader of its latest value. */
        fun <T> LiveData<T>.observed(): () -> T? {
            // The no-op observer is never removed, so the LiveData stays active. The returned
            // lambda reads the current value on each call.
            val observer = Observer<T> {}
            observeForever(observer)
            return { value }
        }

        /** The next event's content, waiting for it. */
        fun <T> LiveData<Event<T>>.next(): T {
            var content: T? = null
            val observer = Observer<Event<T>> { event -> event.getContentIfNotHandled()?.let { content = it } }
            observeForever(observer)
            try {
                // waitFor polls until an event's content arrives. The observer is removed in
                // finally even when waiting fails, so it does not stay on the LiveData.
                waitFor { content != null }
            } finally {
                removeObserver(observer)
            }
            return content!!
        }
    }
}
