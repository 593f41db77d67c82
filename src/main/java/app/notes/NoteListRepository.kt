/*
 * Mirrors the signed-in user's server watchlist into local ObjectBox note lists and noted
 * entities, and sends list and entry changes to the server. fetchRemoteLatest downloads the
 * entries for listFilter and fills in current prices and images through up to three concurrent
 * requests. mapItems then splits the entries into LIST entries and object entries, adds list
 * entries for names seen only on objects, and saves each list with its objects. The prebuilt
 * queries are shared fields reused through setParameter, so each run leaves its parameter in place
 * for the next caller. Remote calls need a logged-in user with an auth token; without one they
 * return a null success or false and send nothing.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseRepository
import app.data.LocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import logging.Logger
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.community.Additional
import de.mellatec.android.mobileapi.community.CreateEmptyListWatchListEntryArgs
import de.mellatec.android.mobileapi.community.CreateWatchListEntryArgs
import de.mellatec.android.mobileapi.community.GetWatchListEntriesArgs
import de.mellatec.android.mobileapi.community.ObjectSpec
import de.mellatec.android.mobileapi.community.RemoveWatchListArgs
import de.mellatec.android.mobileapi.community.RemoveWatchListEntriesArgs
import de.mellatec.android.mobileapi.community.UpdateWatchListNameArgs
import de.mellatec.android.mobileapi.community.model.UserListEntry
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NoteListEntityInfo
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.NotedEntityInfo
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.text.ParseException

/**
 * service goes to BaseRepository. loginRepository supplies the user and token for remote calls and
 * checks authentication on API errors. defaultDispatcher runs the enrichment requests.
 */
class NoteListRepository(
    service: MobileApi,
    private val loginRepository: AccountRepository,
    private val noteListDataSource: LocalDataSource<NoteList>,
    private val notedEntityLocalDataSource: LocalDataSource<NotedEntity>,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository<NoteList, UserListEntry>(service, noteListDataSource) {
    /**
     * Message of the IllegalArgumentException thrown for an empty name by createNoteList,
     * createEmptyListWatchlistEntry and renameNoteList.
     */
    val nameRequiredMessage = "Name benötigt!"
    /**
     * Thrown by createNoteList when a list with exactly this name is already stored, and by
     * renameNoteList for the name Favoriten.
     */
    val listExistsMessage = "Diese Liste existiert bereits!"
    /**
     * Thrown by deleteNoteList for the default or unnamed list, and by removeWatchlist for an
     * empty name.
     */
    private val defaultListDeleteMessage = "Der Standard-Merkzettel kann nicht gelöscht werden!"

    /**
     * Each query gets its own builder, because an ObjectBox QueryBuilder accumulates every
     * condition added to it.
     */
    private val noteListBuilder = noteListDataSource.queryBuilder() as QueryBuilder<NoteList>
    /**
     * Built once with a placeholder name. createNoteList, findNoteListByName and
     * getOrCreateNoteList set the real name with setParameter before running it. Matching is
     * case-sensitive, so Garten and garten count as different lists.
     */
    private val noteListByNameQuery =
        noteListBuilder.equal(
            NoteListEntityInfo.listNameProperty,
            "",
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build()
    private val defaultNoteListBuilder = noteListDataSource.queryBuilder() as QueryBuilder<NoteList>
    /**
     * Shared by getFavoriteLists, which sets the flag to true, and clearCache, which sets it to
     * false. Each of them sets the flag again before running the query.
     */
    private val defaultNoteListQuery =
        defaultNoteListBuilder.equal(NoteListEntityInfo.defaultListProperty, true).build()

    private val priceAlertBuilder = notedEntityLocalDataSource.queryBuilder() as QueryBuilder<NotedEntity>
    /**
     * The id 1L is a placeholder that countListEntries replaces. The database matches the list id,
     * and the filter then keeps only entities that pass isPriceBelowTarget.
     */
    private val priceAlertQuery =
        priceAlertBuilder.equal(NotedEntityInfo.noteListIdProperty, 1L)
            .filter { qe -> isPriceBelowTarget(qe) }
            .build()
    private val sortedNotedEntityBuilder = notedEntityLocalDataSource.queryBuilder() as QueryBuilder<NotedEntity>
    /**
     * Ordered by whenNoted ascending, so findFirst in getFirstEntryName returns the earliest noted
     * entity. The list id is set on each call.
     */
    private val sortedNotedEntityQuery =
        sortedNotedEntityBuilder.equal(NotedEntityInfo.noteListIdProperty, 1L)
            .order(NotedEntityInfo.whenNotedProperty)
            .build()


    /**
     * @return true if minPrice and notedPrice are defined and minPrice is lower than notedPrice
     */
    private fun isPriceBelowTarget(notedEntity: NotedEntity) =
        (notedEntity.minPrice != null) && (notedEntity.notedPrice != null) &&
            notedEntity.minPrice!! < notedEntity.notedPrice!!

    /**
     * Keeps entries whose objectType equals LIST exactly, compared case-sensitively. A null input
     * gives an empty list.
     */
    private fun filterListEntries(result: List<UserListEntry>?) =
        result?.let { l -> l.filter { it.objectType == "list".uppercase() } } ?: listOf()

    /**
     * Builds one LIST entry for each distinct listName among the object entries, with objectId 0
     * and the current time, so a list known only through its items still gets a list row. For
     * example, entries named A, A and B give two entries, A and B.
     */
    private fun buildListEntries(result: List<UserListEntry>): List<UserListEntry> {
        return result.distinctBy { it.listName }.map {
            UserListEntry(
                additionalData = Additional(
                    it.listName,
                    null,
                    timestamp = System.currentTimeMillis()
                ),
                objectId = 0L,
                listName = it.listName,
                listType = it.listType,
                objectType = "list".uppercase(),
            )
        }
    }

    /**
     * The complement of filterListEntries: every entry whose objectType is not LIST, or an empty
     * list for a null input.
     */
    private fun filterNonListEntries(result: List<UserListEntry>?) =
        result?.filter { it.objectType != "list".uppercase() } ?: emptyList()

    /**
     * Puts the server's own list entries before the synthesized ones. distinctBy keeps the first
     * entry of each name, so a server entry wins over a synthesized one. For example, a server
     * list Urlaub plus items in Urlaub and Garten yields Urlaub from the server and a synthesized
     * Garten.
     */
    private fun mergeListEntries(
        result: List<UserListEntry>?,
        nonListEntries: List<UserListEntry>?
    ): List<UserListEntry> {
        val listEntries = filterListEntries(result)
        val newList = listEntries + buildListEntries(nonListEntries ?: emptyList())
        return newList.distinctBy { it.listName }
    }

    /**
     * Turns one list entry into a stored NoteList. When nonListEntries is given, it also stores
     * the objects whose listName equals this list's name and attaches them to the list.
     */
    private suspend fun syncNoteListEntry(
        listEntry: UserListEntry,
        nonListEntries: List<UserListEntry>?
    ): NoteList {
        // Loaded before the name check because the default branch reuses it. The call also inserts
        // a default list when none is stored, even when this entry names another list.
        var noteList = getFavoriteLists()
        // An empty or "Favoriten" name maps onto the existing default list. That list keeps its
        // identity and only takes the server entry id. Any other name builds a new NoteList under
        // the id of the stored list of that name, which it replaces, so that list keeps its identity.
        if (listEntry.listName == "" || listEntry.listName == "Favoriten") {
            noteList.userListEntryId = listEntry.entryId
        } else {
            noteList = NoteList(id = findNoteListByName(listEntry.listName)?.id ?: 0, listName = listEntry.listName, userListEntryId = listEntry.entryId, defaultList = false)
        }

        // For a lone list entry from getOrCreateNoteList, where nonListEntries is null, this is
        // the only write.
        noteListDataSource.save(noteList)

        if (nonListEntries == null) return noteList // only list entry

        // get associated non-list entries
        val noteListEntries =
            nonListEntries.filter { it.listName == listEntry.listName }.map { toNotedEntity(it) }
        // The entities are written first. They are then added to the list's notedEntities
        // relation, and the list is written again together with that relation.
        notedEntityLocalDataSource.insertAll(noteListEntries)
        noteList.notedEntities.addAll(noteListEntries)
        noteListDataSource.insert(noteList)

        return noteList
    }

    /**
     * Runs the entries one after another in list order. Each call filters the whole nonListEntries
     * list again by its own name.
     */
    private suspend fun syncNoteLists(
        listEntries: List<UserListEntry>,
        nonListEntries: List<UserListEntry>?
    ) = listEntries.map { syncNoteListEntry(it, nonListEntries) }

    /**
     * Converts a server entry into a local NotedEntity. Price, image, count, category and name
     * come from additionalData as enrichEntries left it.
     */
    private fun toNotedEntity(favoriteEntry: UserListEntry): NotedEntity {
        // modified is parsed with dateFormat into epoch milliseconds. A null value, or a
        // ParseException (which is logged), falls back to the current time.
        val timestamp: Long = favoriteEntry.modified?.let { m ->
            try {
                dateFormat.parse(m)
            } catch (ex: ParseException) {
                Logger.instance.warning(ex, "userListEntry.modified could not be parsed!")
                null
            }?.let { d -> d.time }
        } ?: System.currentTimeMillis()

        // objectType is lowercased, so OFFER becomes offer. objectPrice is in cents, so 1299
        // becomes a notedPrice of 12.99. A missing image gets the placeholder URI, and a missing
        // offer count becomes 0.
        return NotedEntity(
            objectId = favoriteEntry.objectId,
            objectType = favoriteEntry.objectType.lowercase(),
            imageUrl = favoriteEntry.additionalData?.objectImageUrl ?: ResourceUris.getPlaceholderUri(),
            notedPrice = favoriteEntry.additionalData?.objectPrice?.let { p -> p / 100.toFloat() },
            minPrice = favoriteEntry.additionalData?.objectCurrentPrice,
            whenNoted = timestamp,
            userListEntryId = favoriteEntry.entryId,
            offerCount = favoriteEntry.additionalData?.objectOfferCount ?: 0
        ).apply {
            category = favoriteEntry.additionalData?.objectCategory
            name = favoriteEntry.additionalData?.objectName
        }
    }

    /**
     * Returns null for an empty result. observeNoteList maps each emission through this method.
     */
    private fun firstNoteList(l: List<NoteList>): NoteList? {
        EmptyActions.noOp()
        return l.firstOrNull()
    }

    /**
     * remove the noted entities of this note list by their object ids
     */
    private suspend fun markNotedEntitiesSynced(noteList: NoteList) {
        // These are object ids, which are also the entity ids, removed through updateAll (removeByIds).
        val objectIdsToMarkAsSynced = noteList.notedEntities.map { it.objectId }
        notedEntityLocalDataSource.updateAll(objectIdsToMarkAsSynced)
    }

    /**
     * Returns true only when the request succeeds and the body carries no error. A missing user or
     * token returns false without sending a request. An error list triggers checkAuthentication
     * and gives false. Any thrown exception is logged and gives false.
     */
    private suspend fun removeWatchlistEntries(objectSpecs: List<ObjectSpec>): Boolean {
        val user = loginRepository.getLoggedInUser() ?: return false
        if (!user.hasAuthToken()) return false

        // authToken!! relies on the hasAuthToken check just above.
        val args = RemoveWatchListEntriesArgs(
            user.memberId, user.authToken!!,
            objectSpecs
        )

        val response: Boolean
        try {
            val branch = service.removeWatchlistEntries(args)
            response = if (branch.isSuccessful) {
                if (branch.body()?.error.isNullOrEmpty()) {
                    true
                } else {
                    loginRepository.checkAuthentication(branch)
                    false
                }
            } else {
                false
            }
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return false
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return false
        }
        return response
    }

    /**
     * Fills each entry's additionalData in place with the current category, price, image and offer
     * count from the content API. Nothing happens for a null or empty list.
     */
    private suspend fun enrichEntries(entries: List<UserListEntry>?) {
        if (entries.isNullOrEmpty()) return

        // Ids are grouped by type into comma-separated strings, so base products 11 and 42 give
        // 11,42. Types are compared in uppercase.
        val baseProductIds =
            entries.filter { it.objectType == "baseproduct".uppercase() }
                .joinToString(",") { it.objectId.toString() }
        val productIds = entries.filter { it.objectType == "product".uppercase() }
            .joinToString(",") { it.objectId.toString() }
        val offerIds = entries.filter { it.objectType == "offer".uppercase() }
            .joinToString(",") { it.objectId.toString() }

        // The three requests run concurrently on defaultDispatcher, and coroutineScope returns
        // only after all of them finish. An exception in one request cancels the others and
        // propagates to the caller.
        coroutineScope {
                // A type with no ids skips its request and uses this prebuilt empty success
                // instead.
                val emptyBaseProducts: Response<List<BaseProduct>> = Response.success(emptyList())
                val emptyProducts: Response<List<Product>> = Response.success(emptyList())
                val emptyOffers: Response<List<Offer>> = Response.success(emptyList())

                val baseProducts = async(defaultDispatcher) {
                    if (baseProductIds.isEmpty()) emptyBaseProducts else service.getBaseProduct(baseProductIds)
                }

                val products = async(defaultDispatcher) {
                    if (productIds.isEmpty()) emptyProducts else service.getProduct(productIds)
                }
                val offers = async(defaultDispatcher) {
                    if (offerIds.isEmpty()) emptyOffers else service.getOffers(offerIds)
                }

                val resultBaseProducts = baseProducts.await()
                // A failed response or a null body leaves an empty index, so entries of that type
                // get null fields below.
                val baseProductsResponse: List<BaseProduct>? = if (resultBaseProducts.isSuccessful) resultBaseProducts.body() else null
                val baseProductIndex = baseProductsResponse?.associate { it.baseProductId to it } ?: emptyMap()

                val resultProducts = products.await()
                val productsResponse: List<Product>? = if (resultProducts.isSuccessful) resultProducts.body() else null
                val productIndex = productsResponse?.associate { it.productId to it } ?: emptyMap()

                val resultOffers = offers.await()
                val offersResponse: List<Offer>? = if (resultOffers.isSuccessful) resultOffers.body() else null
                val offerIndex = offersResponse?.associate { it.offerId to it } ?: emptyMap()

                // Entries with null additionalData, and entries of any other type, are left
                // unchanged. An id missing from its index overwrites the fields with null and the
                // offer count with 0. Offers never set an offer count.
                entries.forEach { e ->
                    when (e.objectType.lowercase()) {
                        "baseproduct" -> {
                            val baseProduct = baseProductIndex[e.objectId]
                            e.additionalData?.apply {
                                objectCategory = baseProduct?.category
                                objectCurrentPrice = baseProduct?.minPrice
                                objectImageUrl = baseProduct?.image
                                objectOfferCount = baseProduct?.offerCount ?: 0
                            }
                        }
                        "offer" -> {
                            val offer = offerIndex[e.objectId]
                            e.additionalData?.apply {
                                objectCategory = offer?.category
                                objectCurrentPrice = offer?.price
                                objectImageUrl = offer?.imageUrlLarge
                            }
                        }
                        "product" -> {
                            val product = productIndex[e.objectId]
                            e.additionalData?.apply {
                                objectCategory = product?.category
                                objectCurrentPrice = product?.minPrice
                                objectImageUrl = product?.image
                                objectOfferCount = product?.offerCount ?: 0
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * create new note list
     * @param listName name of new list
     */
    suspend fun createNoteList(
        listName: String
    ) {
        if (listName == "") throw IllegalArgumentException(nameRequiredMessage)

        // Sets the name on the shared query, which keeps it for the next user of that query.
        val existingListsQuery = noteListByNameQuery.apply {
            setParameter(NoteListEntityInfo.listNameProperty, listName)
        }
        val existingLists = noteListDataSource.runQuery(existingListsQuery)

        // Any stored list with exactly this name, compared case-sensitively, rejects the new one.
        // Otherwise a NoteList with only the name is inserted. Nothing is sent to the server.
        if (!existingLists.isNullOrEmpty()) throw IllegalArgumentException(listExistsMessage)
        noteListDataSource.insert(NoteList(listName = listName))
    }

    suspend fun createEmptyListWatchlistEntry(
        newListName: String
    ): Result<Long?> {
        // The name is checked before the login state, so an empty name throws even when nobody is
        // logged in.
        if (newListName == "") throw IllegalArgumentException(nameRequiredMessage)

        // Without a user or token, the call succeeds with null and sends nothing.
        val user = loginRepository.getLoggedInUser() ?: return Result.Success(null)
        if (!user.hasAuthToken()) return Result.Success(null)

        val args = CreateEmptyListWatchListEntryArgs(
            user.memberId, user.authToken!!,
            user.email, newListName
        )

        try {
            val response = service.createEmptyListWatchlistEntry(args)
            return if (response.isSuccessful) {
                val body = response.body()
                // An HTTP success with an empty error list returns the success field cast to
                // Long?. An error list runs checkAuthentication and returns its first message as
                // an IOException.
                if (body?.error.isNullOrEmpty()) {
                    Result.Success(body?.success as Long?)
                } else {
                    loginRepository.checkAuthentication(response)
                    Result.Error(IOException(body!!.error!![0]))
                }
            } else {
                // A non-2xx status becomes an IOException carrying the HTTP message.
                Result.Error(IOException(response.message()))
            }
        } catch (e: HttpException) {
            // Exceptions are logged and returned as Result.Error, never rethrown.
            Logger.instance.error(e, "Error: ${e.code()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
    }

    /**
     * create watchlist entry
     * @param objectId id of the object
     * @param objectType type of the object (offer/product/baseproduct)
     * @param listType type of the list
     * @param listName name of watchlist
     * @param priceLimit price limit, sent in cents
     * @param notedAt time the entry was noted
     */
    suspend fun createWatchlistEntry(
        objectId: Long,
        objectType: String,
        listType: String,
        listName: String,
        priceLimit: Float,
        notedAt: Long? = null
    ): Result<Long?> {
        val user = loginRepository.getLoggedInUser() ?: return Result.Success(null)
        if (!user.hasAuthToken()) return Result.Success(null)

        // priceLimit is multiplied by 100 and truncated by toInt, so 12.5 becomes 1250 and 0.125
        // becomes 12. A null notedAt is passed through as the timestamp.
        val objAdditional =
            Additional(listName, (priceLimit * 100).toInt(), timestamp = notedAt)

        val args = CreateWatchListEntryArgs(
            user.memberId, user.authToken!!,
            user.email, objectId,
            objectType, objAdditional,
            listType
        )

        try {
            val response = service.createWatchlistEntry(args)
            // Outcomes map exactly as in createEmptyListWatchlistEntry.
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.error.isNullOrEmpty()) {
                    Result.Success(body?.success as Long?)
                } else {
                    loginRepository.checkAuthentication(response)
                    Result.Error(IOException(body!!.error!![0]))
                }
            } else {
                Result.Error(IOException(response.message()))
            }
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
    }

    /**
     * Counts only this list's entities that pass isPriceBelowTarget, not all of its entries. The
     * shared priceAlertQuery keeps this list's id after the call.
     */
    fun countListEntries(noteList: NoteList): Int {
        val query = priceAlertQuery.setParameter(NotedEntityInfo.noteListIdProperty, noteList.id)
        return query.find().size
    }

    fun countEntriesNamed(noteList: NoteList): Int {
        // Builds a fresh query on each call. It links each entity to its note list and matches
        // that list's name case-sensitively. find loads every match just to count it.
        val query = (notedEntityLocalDataSource.queryBuilder() as QueryBuilder<NotedEntity>).apply {
            link(NotedEntityInfo.noteListRelation).equal(
                NoteListEntityInfo.listNameProperty,
                noteList.listName, QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        }.build()
        return query.find().size
    }

    /**
     * retrieve the first default note list (=favorites list)
     */
    suspend fun getFavoriteLists(): NoteList {
        // The parameter is set again because clearCache leaves false on this shared query.
        val findFavoriteListsQuery = defaultNoteListQuery.apply {
            setParameter(NoteListEntityInfo.defaultListProperty, true)
        }
        val favoriteLists = noteListDataSource.runQuery(findFavoriteListsQuery)
        // The default list is created the first time it is asked for.
        return favoriteLists?.firstOrNull() ?: NoteList(defaultList = true).also { noteListDataSource.insert(it) }
    }

    /**
     * find note list by name
     * @param listName name of note list
     */
    suspend fun findNoteListByName(listName: String): NoteList? {
        val findListsByNameQuery = noteListByNameQuery.apply {
            setParameter(NoteListEntityInfo.listNameProperty, listName)
        }
        // Returns null both when no list matches and when runQuery returns null.
        return noteListDataSource.runQuery(findListsByNameQuery)?.firstOrNull()
    }

    /**
     * @return image of entry with lowest "whenNoted" value
     */
    fun getFirstEntryName(noteList: NoteList): String? {
        // Returns null when the list has no entities. The shared query keeps this list's id
        // afterward.
        return sortedNotedEntityQuery.setParameter(NotedEntityInfo.noteListIdProperty, noteList.id)
            .findFirst()?.imageUrl
    }

    /**
     * map filtered entries to view
     */
    suspend fun getOrCreateNoteList(index: Int, entry: UserListEntry): NoteList {
        // save list entry as individual entry
        if (entry.objectType == "list".uppercase()) {
            // A list entry stores only its NoteList row, because no object entries are passed.
            return syncNoteListEntry(entry, null)
        }
        // The entity is saved under its own record first. The list lookup below then sets its
        // noteList target.
        val _notedEntry = toNotedEntity(entry)
        notedEntityLocalDataSource.save(_notedEntry)

        // look up the note list by the entry's listName
        val findListsByNameQuery = noteListByNameQuery.apply {
            setParameter(NoteListEntityInfo.listNameProperty, entry.listName)
        }
        val existingLists = noteListDataSource.runQuery(findListsByNameQuery)

        val defaultList = existingLists?.firstOrNull()

        // When no stored list has this name, a new NoteList carrying only the name becomes both
        // the target and the result.
        if (defaultList == null) {
            val createdList = NoteList(listName = entry.listName)
            _notedEntry.noteList.target = createdList
            return createdList
        }

        _notedEntry.noteList.target = defaultList
        return defaultList
    }


    /**
     * Emits the first list with this name, or null when none exists. Each call builds its own
     * query, so a later setParameter on the shared one doesn't change what it observes.
     */
    fun observeNoteList(listName: String) =
        QueryLiveData((noteListDataSource.queryBuilder() as QueryBuilder<NoteList>).equal(
            NoteListEntityInfo.listNameProperty, listName, QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build()).map { l -> firstNoteList(l) }

    /**
     * delete note list
     */
    suspend fun deleteNoteList(noteList: NoteList) {
        // Both the default list and a list with an empty name are refused.
        if (noteList.defaultList || noteList.listName == "")
            throw IllegalArgumentException(defaultListDeleteMessage)

        // The list's entities are removed before the list itself.
        markNotedEntitiesSynced(noteList)

        noteListDataSource.exists(noteList.id) // removes the list row
    }

    /**
     * rename note list
     * @param noteList the note list to rename
     * @param listName new name
     */
    suspend fun renameNoteList(noteList: NoteList, listName: String) {
        // name must not be empty or the default list's name
        if (listName.isEmpty()) throw java.lang.IllegalArgumentException(nameRequiredMessage)
        // Only the exact spelling Favoriten is refused, the name syncNoteListEntry maps onto the
        // default list. This rename is local only; renameWatchList changes the server's copy.
        if (listName == "Favoriten") throw IllegalArgumentException(listExistsMessage)

        noteList.listName = listName
        noteListDataSource.insert(noteList)
    }

    /**
     * rename watchlist
     * @param listName name of watchlist
     * @param newListName new name
     */
    suspend fun renameWatchList(listName: String, newListName: String): Result<List<UserListEntry>?> {
        // Login handling and outcome mapping match createEmptyListWatchlistEntry, except that the
        // success field is cast to List<UserListEntry>?.
        val user = loginRepository.getLoggedInUser() ?: return Result.Success(null)
        if (!user.hasAuthToken()) return Result.Success(null)

        val args = UpdateWatchListNameArgs(
            user.memberId, user.authToken!!,
            listName, newListName
        )

        try {
            val response = service.updateWatchListName(args)
            return if (response.isSuccessful) {
                val body = response.body()
                if (body?.error.isNullOrEmpty()) {
                    Result.Success(body?.success as List<UserListEntry>?)
                } else {
                    loginRepository.checkAuthentication(response)
                    Result.Error(IOException(body!!.error!![0]))
                }
            } else {
                Result.Error(IOException(response.message()))
            }
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return Result.Error(e)
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return Result.Error(e)
        }
    }

    /**
     * remove watchlist
     * @param listName name of the watchlist to be removed
     */
    suspend fun removeWatchlist(listName: String): Boolean {
        // Checked before the login state, so an empty name throws even when nobody is logged in.
        if (listName == "") throw IllegalArgumentException(defaultListDeleteMessage)

        val user = loginRepository.getLoggedInUser() ?: return false
        if (!user.hasAuthToken()) return false

        val args = RemoveWatchListArgs(
            user.memberId, user.authToken!!,
            listName
        )

        // Every branch below assigns response, so its starting value never reaches the return. An
        // HTTP failure or an error list gives false, and an error list also triggers
        // checkAuthentication.
        var response = true
        try {
            val branch = service.removeWatchlist(args)
            if (branch.isSuccessful) {
                if (branch.body()?.error.isNullOrEmpty()) {
                    response = true
                } else {
                    response = false
                    loginRepository.checkAuthentication(branch)
                }
            } else {
                response = false
            }
        } catch (e: HttpException) {
            Logger.instance.error(e, "Error: ${e.code()}")
            return false
        } catch (e: Throwable) {
            Logger.instance.error(e, "Error: ${e.message}")
            return false
        }
        return response
    }

    /**
     * remove watchlist entry
     * @param objectId id of previously added item
     * @param objectType type of item ("baseproduct", "offer", "product")
     */
    suspend fun removeWatchlistEntry(objectId: Long, objectType: String): Boolean {
        // Removes one entry by passing it as the only ObjectSpec to removeWatchlistEntries.
        val objectRequest = ObjectSpec(objectId, objectType)
        return removeWatchlistEntries(listOf(objectRequest))
    }

    override suspend fun fetchRemoteLatest(): Response<List<UserListEntry>?> {
        val user = loginRepository.getLoggedInUser()
        // Being logged out is reported as a successful response with a null body, not as an error.
        if(user == null || !user.hasAuthToken()) return Response.success(null) // user not logged in

        // listFilter is whatever setListFilterValue last stored, and null until then.
        val args = GetWatchListEntriesArgs(user.memberId, user.authToken!!, listFilter)
        val branch = service.getWatchlistEntries(args)

        // An HTTP failure passes on the status code with the server's error body. When there is no
        // error body, the status message is used as the body.
        if (!branch.isSuccessful) return Response.error(branch.code(), branch.errorBody() ?: branch.message().toResponseBody())

        val errors = branch.body()?.error
        // API errors also end as a success with null, after checkAuthentication has seen the
        // response.
        if (!errors.isNullOrEmpty()) {
            loginRepository.checkAuthentication(branch)
            return Response.success(null)
        }

        // Entries are enriched in place before they are returned, so mapItems sees current prices
        // and images. Exceptions from the request or from enrichment are not caught here.
        val watchListEntries: List<UserListEntry>? = branch.body()?.success as List<UserListEntry>?
        enrichEntries(watchListEntries)

        return Response.success(watchListEntries)
    }

    /**
     * Maps a single entry through getOrCreateNoteList, whereas mapItems handles the whole list at
     * once.
     */
    override suspend fun mapItem(index: Int, item: UserListEntry): NoteList {
        return getOrCreateNoteList(index, item)
    }

    /**
     * Takes effect on the next fetchRemoteLatest call.
     */
    fun setListFilterValue(newListName: String?) {
        listFilter = newListName
    }

    /**
     * Example: a server list entry Urlaub plus objects in Urlaub and Garten gives non-list entries
     * for both names and merged lists Urlaub and Garten. The result is two stored NoteLists, each
     * holding its own objects.
     */
    override suspend fun mapItems(items: List<UserListEntry>?): List<NoteList> {
        val nonListEntries = filterNonListEntries(items)
        val allEntries = mergeListEntries(items, nonListEntries)
        return syncNoteLists(allEntries, nonListEntries)
    }

    companion object {}


    override fun observeItem(id: Long): LiveData<Result<NoteList?>> {
        EmptyActions.noOp()
        return noteListDataSource.observeById(id)
    }

    override fun observeAll(): LiveData<Result<List<NoteList>>> {
        EmptyActions.noOp()
        return noteListDataSource.observeAll()
    }

    private var listFilter: String? = null

    override suspend fun clearCache() {
        // Reuses the shared default-list query with false to find every non-default list;
        // getFavoriteLists sets the flag back to true. A null query result leaves everything in
        // place, and the default list is never included in the ids.
        val find = defaultNoteListQuery.setParameter(NoteListEntityInfo.defaultListProperty, false)

        val nonDefaultNoteLists = noteListDataSource.runQuery(find) ?: return

        noteListDataSource.updateAll(nonDefaultNoteLists.map { it.id }) // removes these rows
    }

}
