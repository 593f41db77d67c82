/*
 * Builds one shared OkHttp client and Retrofit MobileApi service for a JSON-RPC backend, using
 * timeouts, a token and a log level held in this object. Set the timeouts before initRestAdapter,
 * and set the token before the first request. setLogLevel and setAppInfo need the interceptors
 * that initRestAdapter creates. Each request passes through three interceptors in order: user
 * agent, logging, then one that adds auth headers and re-encodes the body. Responses are decoded
 * by the JSON-RPC converter or by Moshi, which picks SoluteEntity subtypes from a "type" field.
 */
package de.mellatec.android.mobileapi

import com.segment.jsonrpc.JsonRPCConverterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.mobileapi.content.model.SoluteEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object MobileApiRestAdapter {

    /**
     * Aliases of the logging levels, so callers can pass them to setLogLevel without importing
     * HttpLoggingInterceptor.
     */
    val LOGLEVEL_NONE: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
    val LOGLEVEL_BASIC: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC
    val LOGLEVEL_HEADERS: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.HEADERS
    val LOGLEVEL_BODY: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY

    /**
     * Timeouts are in seconds, and null keeps OkHttp's default. They are read only inside
     * initRestAdapter, so later changes take effect only after it runs again.
     */
    private var connectTimeout: Long? = null
    private var readTimeout: Long? = null
    private var writeTimeout: Long? = null

    private lateinit var userAgentInterceptor: UserAgentInterceptor
    private lateinit var httpLoggingInterceptor: HttpLoggingInterceptor
    lateinit var httpClient: OkHttpClient
        private set
    lateinit var mobileApi: MobileApi
        private set

    /**
     * The auth interceptor reads this on every request, so it must be set before the first call,
     * and a later change affects the requests that follow.
     */
    private lateinit var permatoken: String

    fun setConnectTimeout(timeout: Long) {
        connectTimeout = timeout
    }

    fun setReadTimeout(timeout: Long) {
        readTimeout = timeout
    }

    fun setWriteTimeout(timeout: Long) {
        writeTimeout = timeout
    }

    fun setPermatoken(permatoken: String) {
        this.permatoken = permatoken
    }

    /**
     * Must be called after initRestAdapter, since the interceptor is lateinit until then and
     * initRestAdapter resets the level to BASIC.
     */
    fun setLogLevel(level: HttpLoggingInterceptor.Level) {
        httpLoggingInterceptor.level = level
    }

    fun initRestAdapter() {

        httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        userAgentInterceptor = UserAgentInterceptor()

        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().apply {
            connectTimeout?.let {
                connectTimeout(it, TimeUnit.SECONDS)
            }
            readTimeout?.let {
                readTimeout(it, TimeUnit.SECONDS)
            }
            writeTimeout?.let {
                writeTimeout(it, TimeUnit.SECONDS)
            }
            addInterceptor(userAgentInterceptor)
            addInterceptor(httpLoggingInterceptor)
            // This interceptor runs last, so the logging interceptor above sees the request before
            // Accept, Authorization and the re-encoded body are applied.
            addInterceptor { chain ->
                val request = chain.request()
                val bearerToken = "Bearer $permatoken"
                // Built for every request from the original body's UTF-8 text, and an empty string
                // when there is no body. It is used only if the method permits a body.
                val requestBody = stringifyRequestBody(request).toRequestBody("application/json-rpc".toMediaType())

                val requestBuilder = request.newBuilder().apply {
                    header("Accept", "application/json")
                    header("Authorization", bearerToken)
                    // GET and HEAD keep their method and no body, while other methods get the
                    // re-encoded body and an explicit Content-Type.
                    if (HttpMethod.permitsRequestBody(request.method)) {
                        header("Content-Type", "application/json-rpc")
                        method(request.method, requestBody)
                    }
                }


                // Failures further down the chain, runtime exceptions included, surface to callers
                // as IOException.
                try {
                    chain.proceed(requestBuilder.build())
                } catch (e: Exception) {
                    throw IOException(e.message, e)
                }

            }
        }
        httpClient = okHttpClientBuilder.build()

        // A JSON object's "type" value picks the subclass, so {"type":"offer",...} decodes as
        // Offer. Labels not registered here are rejected by the factory.
        val moshi = Moshi.Builder()
                .add(
                        PolymorphicJsonAdapterFactory.of(SoluteEntity::class.java, "type")
                                .withSubtype(BaseProduct::class.java, "baseproduct")
                                .withSubtype(Product::class.java, "product")
                                .withSubtype(Offer::class.java, "offer")
                )
                .build()

        val retrofit = Retrofit.Builder().apply {
            client(httpClient)
            // Retrofit asks converter factories in the order they were added, so the JSON-RPC
            // converter is tried first and Moshi handles the types it declines.
            addConverterFactory(JsonRPCConverterFactory.create())
            addConverterFactory(MoshiConverterFactory.create(moshi))
            baseUrl(MobileApi.baseUrl)
        }.build()

        mobileApi = retrofit.create(MobileApi::class.java)
    }

    /**
     * Requires initRestAdapter first, because the interceptor is created there. Calling
     * initRestAdapter again creates a new interceptor, so the app info must then be set again.
     */
    fun setAppInfo(appName: String?, appVersion: String?) {
        userAgentInterceptor.setAppInfo(appName, appVersion)
    }

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8. Returns an empty string
     * if there is no body or the write throws IOException.
     */
    fun stringifyRequestBody(request: Request): String {
        var ret = ""
        request.body?.let {
            try {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body?.writeTo(buffer)
                ret = buffer.readUtf8()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return ret

    }

}
