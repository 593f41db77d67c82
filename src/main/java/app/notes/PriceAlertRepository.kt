/*
 * Registers this device's push token with the server and keeps the returned device token locally.
 * registerDeviceTokenInScope creates a server token and replaces local storage with it.
 * registerDeviceTokenOnce then reads that stored token through registerDeviceToken and sends a new
 * push token for its id, so it does nothing until a token has been stored. Network calls run on
 * the injected dispatcher, IO by default, and exceptions are logged rather than thrown to the
 * caller.
 */
package app.notes

import android.os.Build
import app.data.LocalDataSource
import logging.Logger
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.pricealert.CreateDeviceTokenArgs
import de.mellatec.android.mobileapi.pricealert.CreateDeviceTokenResult
import de.mellatec.android.mobileapi.pricealert.UpdatePushTokenArgs
import de.mellatec.android.userdata.model.DeviceToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceAlertRepository(
    private val service: MobileApi,
    private val localDataSource: LocalDataSource<DeviceToken>,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private fun CreateDeviceTokenResult.toDeviceToken(): DeviceToken {
        return DeviceToken(deviceTokenId = deviceTokenId, pushToken = pushToken)
    }

    /**
     * Reads storage only, with no network call, and returns the first stored token or null when
     * none exists.
     */
    suspend fun registerDeviceToken(): DeviceToken? {
        return localDataSource.getAll().firstOrNull()
    }


    suspend fun registerDeviceTokenInScope(pushToken: String) {
        withContext(defaultDispatcher) {
            try {
                // An unsuccessful response returns early and leaves any previously stored token in
                // place.
                // The device name is built as the legacy MobileApiRequestManager builds it, e.g. "Maker_X1_Android13".
                val response = service.createDeviceToken(CreateDeviceTokenArgs(deviceName = "${Build.MANUFACTURER}_${Build.MODEL}_Android${Build.VERSION.RELEASE}", platform = "android", pushToken = pushToken)).takeIf { it.isSuccessful } ?: return@withContext
                // A successful response with a null body throws here, and the catch below logs it.
                val result = response.body()!!
                val deviceToken = result.toDeviceToken()
                // Clearing first means only the newly created token remains stored afterwards.
                localDataSource.clearAll()
                localDataSource.insert(deviceToken)

            } catch (e: Exception) {
                Logger.d(e, "registerDeviceToken failed!")
            }
        }
    }

    suspend fun registerDeviceTokenOnce(pushToken: String) {
        // Without a previously stored token, the call returns before any network request.
        val deviceToken = registerDeviceToken() ?: return
        withContext(defaultDispatcher) {
            try {
                val response = service.updatePushToken(
                    UpdatePushTokenArgs(deviceTokenId = deviceToken.deviceTokenId, pushToken = pushToken)
                ).takeIf { it.isSuccessful } ?: return@withContext
                val result = response.body()!!
                // The stored token is updated in place with the push token the server returns and
                // is then written back through insert.
                deviceToken.pushToken = result.pushToken
                localDataSource.insert(deviceToken)

            } catch (e: Exception) {
                Logger.d(e, "updateDeviceToken failed!")
            }
        }
    }
}
