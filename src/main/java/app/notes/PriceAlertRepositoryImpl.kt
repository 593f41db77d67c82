/*
 * Keeps price alerts in step between a remote price-alert API and a local store. Reads come from
 * localDataSource. Remote fetches pick one of two paths: an authenticated path that uses the
 * member id and auth token from loginRepository, or an anonymous path keyed by a device token from
 * registerDeviceToken. Remote DTOs are turned into the local model: object id, object type
 * "product" or "baseproduct", alert id, target price and a triggered flag. Write methods call the
 * server first and change localDataSource only after a successful response. Failures come back as
 * Response.error, Result.Error or false, and responses whose body carries an error list are handed
 * to loginRepository.checkAuthentication.
 */
package app.notes

import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.community.GetPriceAlertArgs
import de.mellatec.android.mobileapi.community.ObjectSpec
import de.mellatec.android.mobileapi.community.RemovePriceAlertsArgs
import de.mellatec.android.mobileapi.community.model.PriceAlert
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertArgs
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertResult
import de.mellatec.android.mobileapi.pricealert.DeleteArgs
import de.mellatec.android.mobileapi.pricealert.DeleteManyArgs
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertResult
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertsArgs
import app.data.BaseRepository
import app.data.Result
import app.util.idle.EmptyActions
import androidx.lifecycle.LiveData
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service parameter is not stored here. It is passed to BaseRepository and used below through
 * the inherited service member. The two type arguments pair the local userdata PriceAlert with the
 * remote community PriceAlert, and mapItem converts the second into the first.
 */
class PriceAlertRepositoryImpl constructor(
    service: MobileApi,
    private val loginRepository: AccountRepository,
    private val deviceTokenRepository: PriceAlertRepository,
    private val localDataSource: PriceAlertLiveRepository
) : BaseRepository<de.mellatec.android.userdata.model.PriceAlert, PriceAlert>(service, localDataSource) {

    /**
     * Served from the local store only, so no network request is made here or in observeAll.
     */
    override fun observeItem(id: Long): LiveData<Result<de.mellatec.android.userdata.model.PriceAlert?>> {
        EmptyActions.noOp()
        return localDataSource.observeById(id)
    }

    override fun observeAll(): LiveData<Result<List<de.mellatec.android.userdata.model.PriceAlert>>> {
        EmptyActions.noOp()
        return localDataSource.observeAll()
    }

    /**
     * A one-shot suspend read of the local record, unlike the LiveData returned by observeItem.
     */
    suspend fun loadLocalPriceAlert(alertId: Long) = localDataSource.getById(alertId)

    /**
     * Builds the community PriceAlert by position, passing null for the third, sixth and seventh
     * constructor arguments. alertId and created must be non-null or the !! throws a
     * NullPointerException. A null initialPrice stays null.
     */
    private fun GetPriceAlertResult.toPriceAlert(): PriceAlert = PriceAlert(
        this.alertId!!.toLong(),
        this.baseProductId,
        null,
        this.productId,
        this.deviceTokenId,
        null,
        null,
        this.lastTriggered,
        this.created!!,
        this.initialPrice?.toFloat(),
        this.targetPrice
    )

    /**
     * A null list yields null, not an empty list, so fetchRemoteLatest passes a missing body on as
     * Response.success(null).
     */
    private fun List<GetPriceAlertResult>?.toPriceAlerts() = this?.map { it.toPriceAlert() }

    /**
     * objectId is productId when present; otherwise baseProductId, which must then be non-null.
     * Example: productId 42 and baseProductId 7 give objectId 42 with type "product"; productId
     * null and baseProductId 7 give objectId 7 with type "baseproduct". hasTriggered is true as
     * soon as lastTriggered is set.
     */
    fun toLocalPriceAlert(dtoItem: CreateUpdatePriceAlertResult): de.mellatec.android.userdata.model.PriceAlert {
        val objectId = dtoItem.productId ?: dtoItem.baseProductId!!
        val objectType = if (dtoItem.productId != null) "product" else "baseproduct"
        val id = dtoItem.alertId
        val targetPrice = dtoItem.targetPrice
        val hasTriggered = dtoItem.lastTriggered != null
        return de.mellatec.android.userdata.model.PriceAlert(objectId, objectType, id, targetPrice, hasTriggered)
    }

    /**
     * Uses the same derivation as toLocalPriceAlert, applied to the community PriceAlert; mapItem
     * and createOrUpdatePriceAlert send remote alerts through here.
     */
    suspend fun toLocalPriceAlertModel(id: Int, dtoItem: PriceAlert): de.mellatec.android.userdata.model.PriceAlert {
        val objId = dtoItem.productId ?: dtoItem.baseProductId!!
        val objType = if (dtoItem.productId != null) "product" else "baseproduct"
        val alertId = dtoItem.alertId
        val targetPrice = dtoItem.targetPrice
        val hasTriggered = dtoItem.lastTriggered != null
        return de.mellatec.android.userdata.model.PriceAlert(objId, objType, alertId, targetPrice, hasTriggered)
    }

    /**
     * Without a user or an auth token, this falls back to the device-token request, and a null
     * device token gives a successful empty response rather than an error. On the authenticated
     * path, itemType must be non-null because of the !! on it.
     */
    override suspend fun fetchRemote(itemId: Long, itemType: String?): Response<PriceAlert?> {
        val loggedInUser = loginRepository.getLoggedInUser()
        if (loggedInUser == null || !loggedInUser.hasAuthToken()) {
            // login not valid, check for device-token to request base_product_id / product_id
            val localDeviceToken = deviceTokenRepository.registerDeviceToken()
                ?: return Response.success(null)
            // itemType decides which id field is filled. With itemId 42 and "product", productId
            // is 42 and baseProductId is null; with any other type string both stay null.
            return service.getPriceAlerts(
                GetPriceAlertsArgs(
                    localDeviceToken.deviceTokenId,
                    itemId.takeIf { itemType == "product" },
                    itemId.takeIf { itemType == "baseproduct" }
                )
            ).let { response ->
                when {
                    // The HTTP status code is kept; when there is no error body, the status
                    // message becomes the body so that Response.error gets a non-null body.
                    !response.isSuccessful -> Response.error(response.code(), response.errorBody() ?: response.message().toResponseBody())
                    // Only the first alert of the returned list is used. An empty or missing list
                    // gives success(null).
                    response.body()?.getOrNull(0) != null -> Response.success(response.body()!!.first().toPriceAlert())
                    else -> Response.success(null)
                }
            }
        } else {
            // login succeeded get price-alert from api
            val response = service.getPriceAlertAuthenticated(GetPriceAlertArgs(loggedInUser.memberId, loggedInUser.authToken!!, itemId, itemType!!))
            return if (!response.isSuccessful) {
                Response.error(response.code(), response.errorBody() ?: response.message().toResponseBody())
            } else {
                // A 2xx body can still carry an error list. Here it counts as failure, yet the
                // caller gets success(null), the same result as when no alert exists.
                if (response.body()?.error?.isNotEmpty() == true) {
                    loginRepository.checkAuthentication(response)
                    Response.success(null)
                } else {
                    Response.success(response.body()?.success)
                }
            }
        }
    }

    /**
     * The authenticated request is tried first here, the reverse of fetchRemote's order. The
     * community GetPriceAlertsArgs is written out in full because the pricealert class of that
     * name is the one imported.
     */
    override suspend fun fetchRemoteLatest(): Response<List<PriceAlert>?> {
        val loggedInUser = loginRepository.getLoggedInUser()
        return if (loggedInUser != null && loggedInUser.hasAuthToken()) {
            // login succeeded request authenticated price-alerts
            val response =
                service.getPriceAlertsAuthenticated(
                    de.mellatec.android.mobileapi.community.GetPriceAlertsArgs(loggedInUser.memberId, loggedInUser.authToken!!)
                )
            if (!response.isSuccessful) {
                Response.error(response.code(), response.errorBody() ?: response.message().toResponseBody())
            } else {
                // Same handling as in fetchRemote: error entries go to checkAuthentication and
                // yield success(null).
                if (response.body()?.error?.isNotEmpty() == true) {
                    loginRepository.checkAuthentication(response)
                    Response.success(null)
                } else {
                    Response.success(response.body()?.success)
                }
            }
        } else {
            // Without a device token the result is an empty success, not an error.
            val deviceToken = deviceTokenRepository.registerDeviceToken() ?: return Response.success(null)
            // Inside with, the calls go to this response. The device-token body has no error field
            // to inspect, so any 2xx result is mapped as a list.
            with(service.getPriceAlerts(GetPriceAlertsArgs(deviceToken.deviceTokenId))) {
                if (!isSuccessful) {
                    Response.error(code(), errorBody() ?: message().toResponseBody())
                } else {
                    Response.success(body().toPriceAlerts())
                }
            }
        }
    }

    /**
     * Delegates to toLocalPriceAlertModel and passes id through unchanged.
     */
    override suspend fun mapItem(id: Int, item: PriceAlert): de.mellatec.android.userdata.model.PriceAlert =
        toLocalPriceAlertModel(id, item)

    /**
     * Only works for a logged-in user with an auth token; otherwise it returns Success(null)
     * without any network request or local write.
     */
    suspend fun createOrUpdatePriceAlert(
        itemId: Long,
        itemType: String,
        itemName: String?,
        targetPrice: Float
    ): Result<de.mellatec.android.userdata.model.PriceAlert?> {
        val loginRepositoryStatus = loginRepository.getLoggedInUser()
        if (loginRepositoryStatus == null || !loginRepositoryStatus.hasAuthToken()) {
            // not logged in, nothing is sent to the server
            return Result.Success(null)
        }

        // itemType is passed through as objectType unchanged, and the Float targetPrice is passed
        // as value.
        val request = de.mellatec.android.mobileapi.community.CreateUpdatePriceAlertArgs(
            userId = loginRepositoryStatus.memberId,
            authToken = loginRepositoryStatus.authToken!!,
            objectId = itemId,
            objectType = itemType,
            objectName = itemName,
            value = targetPrice
        )
        // The request and the local save run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val response = service.createOrUpdatePriceAlertAuthenticated(request)

                when {
                    // A non-2xx response becomes an error that carries only the HTTP status
                    // message.
                    !response.isSuccessful -> Result.Error(
                        IOException(response.message())
                    )
                    else -> {
                        // Only the first error string becomes the exception message, after
                        // checkAuthentication has seen the response.
                        if (response.body()?.error?.isNotEmpty() == true) {
                            loginRepository.checkAuthentication(response)
                            Result.Error(IOException(response.body()!!.error!![0]))
                        } else {
                            val body = response.body()
                            val success = body?.success
                            // With neither an error list nor a success payload, the IOException
                            // message may be null.
                            if (success == null) {
                                Result.Error(
                                    IOException(body?.error?.getOrNull(0))
                                )
                            } else {
                                // The alert is saved locally only after the server has returned
                                // it, and the saved instance is also what the caller receives.
                                val localPriceAlert = toLocalPriceAlertModel(0, success)
                                localDataSource.save(localPriceAlert)
                                Result.Success(localPriceAlert)
                            }
                        }
                    }
                }
            } catch (e: HttpException) {
                Timber.d(e, "Error: ${e.code()}")
                Result.Error(e)
            } catch (e: Throwable) {
                // Catching Throwable turns any other exception into Result.Error as well.
                Timber.d(e, "Error: ${e.message}")
                Result.Error(e)
            }
        }
    }

    /**
     * No login check is made. The alert is addressed by device token, with itemType selecting
     * productId or baseProductId.
     */
    suspend fun deletePriceAlert(deviceTokenId: Long, itemId: Long, itemType: String): Result<Boolean> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.deletePriceAlert(
                    DeleteArgs(
                        deviceTokenId = deviceTokenId,
                        productId = itemId.takeIf { itemType == "product" },
                        baseProductId = itemId.takeIf { itemType == "baseproduct" }
                    )
                )
                return@withContext when {
                    !response.isSuccessful -> Result.Error(IOException(response.message()))
                    // Only a body status of exactly "success" counts; anything else becomes an
                    // error built from the body's message.
                    response.body()?.status == "success" -> {
                        localDataSource.exists(itemId) // removes the alert stored under this object id
                        Result.Success(true)
                    }
                    else -> Result.Error(IOException(response.body()?.message))
                }
            } catch (e: HttpException) {
                Timber.d(e, "Error: ${e.code()}")
                Result.Error(e)
            } catch (e: IOException) {
                Timber.d(e, "Error: ${e.message}")
                Result.Error(e)
            }
        }

    /**
     * A single-item wrapper that sends one alert through the batch removal.
     */
    suspend fun removePriceAlert(priceAlert: de.mellatec.android.userdata.model.PriceAlert): Boolean {
        return removePriceAlerts(listOf(priceAlert))
    }

    suspend fun deletePriceAlerts(localProductIds: List<Long>?, localBaseProductIds: List<Long>?): Result<Boolean> {
        // With both lists null or empty, this returns success right away, before any device-token
        // lookup or network request.
        if (localProductIds.isNullOrEmpty() && localBaseProductIds.isNullOrEmpty()) {
            return Result.Success(true)
        }
        // A missing device token is reported as an IllegalStateException inside Result.Error.
        val deviceToken = deviceTokenRepository.registerDeviceToken() ?: return Result.Error(IllegalStateException("Error: device-token not registered"))
        return withContext(Dispatchers.IO) {
            try {
                val response = service.deleteManyPriceAlerts(
                    DeleteManyArgs(
                        deviceToken.deviceTokenId,
                        productIds = localProductIds,
                        baseProductIds = localBaseProductIds
                    )
                )
                return@withContext when {
                    !response.isSuccessful -> {
                        Result.Error(IOException(response.message()))
                    }
                    else -> {
                        // Any 2xx response counts as success without looking at the body. Product
                        // and base-product ids are merged into one list, so [1, 2] and [5] give
                        // [1, 2, 5].
                        localDataSource.updateAll(localProductIds.orEmpty() + localBaseProductIds.orEmpty()) // removes the rows with these ids
                        Result.Success(true)
                    }
                }
            } catch (e: HttpException) {
                Timber.d(e, "Error: ${e.code()}")
                Result.Error(e)
            } catch (e: IOException) {
                Timber.d(e, "Error: ${e.message}")
                Result.Error(e)
            }
        }
    }

    /**
     * Returns false when there is no user or no auth token. Each local alert becomes an ObjectSpec
     * built from its objectId and objectType, and all of them are sent in one request.
     */
    private suspend fun removePriceAlerts(priceAlerts: List<de.mellatec.android.userdata.model.PriceAlert>): Boolean {
        val loggedInUser = loginRepository.getLoggedInUser() ?: return false
        if (!loggedInUser.hasAuthToken()) return false
        val memberId = loggedInUser.memberId
        val authToken = loggedInUser.authToken!!
        val objectSpecs = priceAlerts.map { ObjectSpec(objectId = it.objectId, objectType = it.objectType) }
        return try {
            val response = service.removePriceAlertsAuthenticated(
                RemovePriceAlertsArgs(memberId, authToken, objectSpecs)
            )
            when {
                !response.isSuccessful -> false
                else -> {
                    if (response.body()?.error?.isNotEmpty() == true) {
                        loginRepository.checkAuthentication(response)
                        false
                    } else {
                        localDataSource.updateAll(priceAlerts.map { it.objectId }) // removes the rows with these ids
                        // The local rows are updated before this flag is read, so they are changed
                        // even when the server reports false or leaves success null.
                        response.body()?.success ?: false
                    }
                }
            }
        } catch (e: HttpException) {
            Timber.d(e, "Error: ${e.code()}")
            false
        } catch (e: Throwable) {
            Timber.d(e, "Error: ${e.message}")
            false
        }
    }

    /**
     * No login check is made. targetPrice is an Int here, while createOrUpdatePriceAlert takes a
     * Float.
     */
    suspend fun createOrUpdatePriceAlertOnServer(deviceTokenId: Long, itemId: Long, itemType: String, targetPrice: Int): Result<de.mellatec.android.userdata.model.PriceAlert> = withContext(Dispatchers.IO) {
        // Only the id field that matches itemType is filled; targetPrice is sent as an Int.
        val request = CreateUpdatePriceAlertArgs(
            deviceTokenId = deviceTokenId,
            productId = itemId.takeIf { itemType == "product" },
            baseProductId = itemId.takeIf { itemType == "baseproduct" },
            value = targetPrice
        )
        try {
            val response = service.createOrUpdatePriceAlert(request)
            when {
                !response.isSuccessful -> Result.Error(IOException(response.message()))
                else -> {
                    // The body must be non-null. A NullPointerException from the !! matches
                    // neither catch clause below and propagates to the caller.
                    val localItem = toLocalPriceAlert(response.body()!!)
                    localDataSource.save(localItem)
                    Result.Success(localItem)
                }
            }
        } catch (e: HttpException) {
            Timber.d(e, "Error: ${e.code()}")
            Result.Error(e)
        } catch (e: IOException) {
            Timber.d(e, "Error: ${e.message}")
            Result.Error(e)
        }
    }
}
