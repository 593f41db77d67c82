package app.di2

import android.content.Context
import app.cache.BoxStoreHolder
import io.objectbox.BoxStore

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
}
