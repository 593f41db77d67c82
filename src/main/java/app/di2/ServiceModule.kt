package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsWrapper
import app.analytics.FirebaseReporter
import app.analytics.FirebaseManager
import app.cache.BoxStoreHolder
import app.migration.MigrationManager
import app.migration.UpdateService
import app.notes.NotedEntityRepository
import app.notes.OptInPreferences
import app.notes.PriceAlertRepositoryImpl
import app.repository.CategoryRepository
import app.repository.OfferRepository2
import app.repository.ProductDataLoader
import app.repository.ProductSyncRepository
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.MobileApiRestAdapter
import de.mellatec.android.userdata.model.ModelSchema
import de.mellatec.android.userdata.model.NoteList
import io.objectbox.BoxStore
import java.io.File

/**
 * Provides the app-wide services to the generated Hilt factories (ServiceModule.INSTANCE.provideX).
 */
object ServiceModule {

    /**
     * The cache store (de.mellatec.android.cachedata), opened once by BoxStoreHolder.
     */
    fun provideBoxStore(context: Context): BoxStore {
        BoxStoreHolder.init(context)
        return BoxStoreHolder.boxStore
    }

    /**
     * The user's own data (note lists, price alerts, last seen, login) lives in the app's files,
     * not in the cache directory that holds the cache store. A new store starts with the default
     * note list (id 1), which the legacy migration and the notepad take as there.
     */
    fun provideUserBoxStore(context: Context): BoxStore {
        return ModelSchema.createBoxStoreBuilder()
            .androidContext(context.applicationContext)
            .directory(File(context.filesDir, "objectbox-userdata"))
            .build()
            .also { store -> store.boxFor(NoteList::class.java).run { if (count() == 0L) put(NoteList(defaultList = true)) } }
    }

    /**
     * Follows the order MobileApiRestAdapter asks for: token, initRestAdapter, then app info. No
     * permatoken is known to the app, so an empty one is sent.
     */
    fun provideMobileApi(): MobileApi {
        MobileApiRestAdapter.setPermatoken("")
        MobileApiRestAdapter.initRestAdapter()
        MobileApiRestAdapter.setAppInfo("Mellatec", null)
        return MobileApiRestAdapter.mobileApi
    }

    fun provideDefaultPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The update check: MigrationManager, with its migrations into the user-data store.
     */
    fun provideUserSettings(
        context: Context,
        userSettings: OptInPreferences,
        defaultPreferences: SharedPreferences,
        userBoxStore: BoxStore
    ): UpdateService = MigrationManager(context, userSettings, defaultPreferences, userBoxStore)

    /**
     * Crash reports and analytics go to Firebase; both are set up before the opt-in reaches them.
     */
    fun provideFirebaseManager(): FirebaseManager = FirebaseReporter().apply {
        initCrashlytics()
        initAnalytics()
    }

    fun provideAlertManager(
        firebaseManager: FirebaseManager,
        notedEntityRepository: NotedEntityRepository,
        priceAlertRepository: PriceAlertRepositoryImpl,
        categoryRepository: CategoryRepository,
        productRepository: ProductSyncRepository,
        baseProductRepository: ProductDataLoader,
        offerRepository: OfferRepository2
    ): AnalyticsWrapper = AnalyticsTracker(firebaseManager, notedEntityRepository, priceAlertRepository,
        categoryRepository, productRepository, baseProductRepository, offerRepository)
}
