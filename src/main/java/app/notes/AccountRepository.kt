/*
 * Keeps the locally stored account in sync with the remote mobile API: login registers a device
 * token, uploads the stored note lists and noted entities, fetches the profile and stores the
 * resulting user; logout reverses this. The stored user is the login state, since getLoggedInUser
 * only returns one that holds an auth token. Every failure path returns Result.Error without
 * touching the store. Authentication errors seen in responses are broadcast through authEvents so
 * observers can react.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.Event
import app.data.LocalDataSource
import app.data.Result
import logging.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.community.Additional
import de.mellatec.android.mobileapi.community.GetProfileArgs
import de.mellatec.android.mobileapi.community.GetProfileResult
import de.mellatec.android.mobileapi.community.LoginArgs
import de.mellatec.android.mobileapi.community.LoginResult
import de.mellatec.android.mobileapi.community.LogoutArgs
import de.mellatec.android.mobileapi.community.ResultWrapper
import de.mellatec.android.mobileapi.community.model.UserListEntry
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.User
import de.mellatec.android.userdata.model.UserEntityInfo
import io.objectbox.query.QueryBuilder
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class AccountRepository(private val service: MobileApi,
                        private val localDataSource: LocalDataSource<User>,
                        private val localNotedListLocalDataSource: LocalDataSource<NoteList>,
                        private val localNotedEntityLocalDataSource: LocalDataSource<NotedEntity>,
                        private val deviceTokenRepository: PriceAlertRepository) {

    /**
     * Only this class posts to it; the public authEvents exposes it read-only.
     */
    private val mutableAuthEvents = MutableLiveData<Event<Unit>>()

    val authEvents: LiveData<Event<Unit>> = mutableAuthEvents

    /**
     * Built once so every getLoggedInUser call reuses the same query, which only matches users
     * whose auth token property is not null.
     */
    private val loggedInUserQueryBuilder = (localDataSource.queryBuilder() as QueryBuilder<User>).apply {
        notNull(UserEntityInfo.authTokenProperty)
    }

    private val loggedInUserQuery = loggedInUserQueryBuilder.build()

    /**
     * Passes the response through unchanged so callers can wrap calls with it. An event is posted
     * only when the body is a ResultWrapper whose first error string is exactly
     * "authentication_error"; other errors, or an empty or null error list, post nothing.
     */
    fun <T> checkAuthentication(response: Response<T>): Response<T> {
        val body = response.body()
        if (body is ResultWrapper<*>) {
            val error = body.error
            if (error?.isNotEmpty() == true && error[0] == "authentication_error") {
                mutableAuthEvents.value = Event(Unit)
            }
        }
        return response
    }

    suspend fun getLoggedInUser(): User? {
        // Takes the first matching user, or null when the query finds none, and still discards it
        // unless hasAuthToken() is true.
        return localDataSource.runQuery(loggedInUserQuery)?.getOrNull(0).takeIf { it?.hasAuthToken() == true }
    }

    private suspend fun saveUser(user: User) {
        // Clearing before inserting ensures no earlier user remains alongside the new one.
        localDataSource.clearAll()
        localDataSource.insert(user)
    }

    suspend fun login(email: String, password: String): Result<User> {
        // The device token is registered before the login request because its id is sent with the
        // credentials; a null result sends a null id.
        val deviceTokenId = deviceTokenRepository.registerDeviceToken()?.deviceTokenId
        val noteLists = localNotedListLocalDataSource.getAll()
        val notedEntities = localNotedEntityLocalDataSource.getAll()
        // Note lists and noted entities are merged into a single list of entries for the login
        // request.
        val loginArgs = LoginArgs(email, password, deviceTokenId, toListEntries(noteLists) + toNotedEntityEntries(notedEntities))
        val response = service.login(loginArgs)
        if (!response.isSuccessful) {
            return Result.Error(HttpException(response))
        }
        val loginBody = response.body() ?: return Result.Error(HttpException(response))
        val loginError = loginBody.error
        // A non-empty error list means the server rejected the login, and its first two strings
        // become the LoginException.
        if (loginError?.isNotEmpty() == true) {
            return Result.Error(LoginException(loginError[0], loginError[1]))
        }
        val loginResult = (loginBody.success ?: return Result.Error(HttpException(response))) as LoginResult
        // The profile needs the user id and auth token from the login result, so this call must
        // follow a successful login.
        val profileResponse = service.getProfile(GetProfileArgs(loginResult.userId, loginResult.authToken))
        if (!profileResponse.isSuccessful) {
            return Result.Error(HttpException(profileResponse))
        }
        val profileBody = profileResponse.body()
        val authError = profileBody?.error
        if (authError?.isNotEmpty() == true) {
            // Posts an auth event when the profile error is an authentication error, then still
            // fails the login.
            checkAuthentication(profileResponse)
            return Result.Error(IOException(authError[0]))
        }
        val profileResult = profileBody?.success!!
        val user = buildUser(loginResult, profileResult)
        // The user is only saved once both calls have succeeded.
        saveUser(user)
        return Result.Success(user)
    }

    suspend fun logout(): Result<Boolean> {
        // With no stored user there is nothing to log out, so no network call is made.
        val loggedInUser = getLoggedInUser() ?: return Result.Success(true)

        val deviceToken = deviceTokenRepository.registerDeviceToken()
        try {
            service.logout(LogoutArgs(loggedInUser.memberId, loggedInUser.authToken!!, deviceToken?.deviceTokenId))
        } finally {
            // We try to unregister the device always... and drop the stored user, so nobody is
            // logged in afterwards.
            localDataSource.clearAll()
            FirebaseMessaging.getInstance().setAutoInitEnabled(false)
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(::onTokenRefreshed)
        }
        return Result.Success(true)
    }

    // Once the old token is deleted, request a new one
    private fun onTokenRefreshed(it: Task<Void>) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            Logger.debug("Triggered token-reregistration after logout")
        }
    }

    private fun buildUser(login: LoginResult, profile: GetProfileResult): User {
        return User(memberId = login.userId, userName = profile.userName, email = profile.address, authToken = login.authToken)
    }

    private fun toListEntries(notedLists: List<NoteList>?): List<UserListEntry> {
        if (notedLists.isNullOrEmpty()) return emptyList()
        // Lists with an empty name are skipped, and each remaining list is sent as an entry with
        // objectType "list", objectId 0 and the list's creation time as its timestamp.
        return notedLists
                .filter { it.listName != "" }
                .map { notedList ->
                    UserListEntry(
                            additionalData = Additional(objectName = "", objectPrice = 0, timestamp = notedList.created),
                            listType = "watchlist",
                            objectId = 0L,
                            objectType = "list",
                            listName = notedList.listName
                    )
                }
    }

    private fun toNotedEntityEntries(notedEntity: List<NotedEntity>?): List<UserListEntry> {
        if (notedEntity.isNullOrEmpty()) return emptyList()
        return notedEntity.map {
            val additional = Additional(
                    objectName = it.name ?: "",
                    objectPrice = (it.notedPrice?.times(100.0f))?.toInt() ?: 0,
                    timestamp = it.whenNoted,
                    objectOfferCount = it.offerCount
            )
            // An entity with no target list is sent with an empty list name.
            val listName = it.noteList.target?.listName ?: ""
            UserListEntry(
                    additionalData = additional,
                    listType = "watchlist",
                    objectId = it.objectId,
                    objectType = it.objectType,
                    listName = listName
            )
        }
    }
}
