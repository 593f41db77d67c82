package app.di2

import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.MobileApiRestAdapter

object ServiceModule {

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
}
