/*
 * Sets a User-Agent header on every request, built from the app name and version plus device and
 * locale details. setAppInfo must run before the first request, because the string is lateinit
 * until then.
 */
package de.mellatec.android.mobileapi

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class UserAgentInterceptor : Interceptor {

    private lateinit var userAgent: String

    /**
     * Produces, for example, "App/1.2 (Android 13; model; brand device; en)". Null arguments
     * appear as "null", and the language is captured now rather than per request.
     */
    fun setAppInfo(appName: String?, appVersion: String?) {
        userAgent = String.format(
                Locale.US,
                "%s/%s (Android %s; %s; %s %s; %s)",
                appName,
                appVersion,
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.BRAND,
                Build.DEVICE,
                Locale.getDefault().language
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder().apply {
            header("User-Agent", userAgent)
        }

        return try {
            chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            throw IOException(e.message, e)
        }

    }
}
