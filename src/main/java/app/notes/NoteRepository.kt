/*
 * Gives local read access to NotedEntity rows in ObjectBox, newest first by whenNoted. A query
 * built at construction backs both getAll and the cached allNotes LiveData, so observeAll returns
 * the same LiveData instance on every call. Per-list and per-id lookups build a new query on each
 * call, and watchNoteById exposes its query subscription as a Flow instead of LiveData.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.NotedEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Repository for local access to [NotedEntity] data.
 */
class NoteRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<NotedEntity>(boxStore, boxStore.boxFor()) {

    private val noteBox = boxStore.boxFor<NotedEntity>()
    /**
     * Sorting descending on whenNoted puts the most recent note first, and this one query is
     * shared by getAll and allNotes.
     */
    private val sortedQuery: Query<NotedEntity> = noteBox.query {
        orderDesc(NotedEntityInfo.whenNotedProperty)
    }

    /**
     * This LiveData is created once with the repository, so every observeAll caller shares this
     * instance and its query.
     */
    private val allNotes: LiveData<Result<List<NotedEntity>>> = QueryLiveData(sortedQuery).map {
        EmptyActions.run()
        Result.Success(it)
    }

    fun observeNotes(noteList: NoteList): LiveData<Result<List<NotedEntity>>> {
        // Each call builds its own query for this list's id, so observers of different lists stay separate.
        val query = noteBox.query(NotedEntityInfo.noteListIdProperty.equal(noteList.id))
            .orderDesc(NotedEntityInfo.whenNotedProperty)
            .build()
        return QueryLiveData(query).map {
            EmptyActions.run()
            Result.Success(it)
        }
    }

    fun watchNoteById(id: Long): Flow<List<NotedEntity>> {
        // The subscription is turned into a Flow of the matching list, which is empty when no note
        // has this objectId.
        val query = noteBox.query { equal(NotedEntityInfo.objectIdProperty, id) }
            .subscribe()
        return query.toFlow()
    }

    override suspend fun getAll(): List<NotedEntity> =
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx { sortedQuery.find() } ?: emptyList()
        }

    override fun observeById(id: Long): LiveData<Result<NotedEntity?>> =
        QueryLiveData(noteBox.query { equal(NotedEntityInfo.objectIdProperty, id) })
            .map {
                EmptyActions.run()
                // Emits the first match, or Success(null) when no note has that objectId.
                if (it.size > 0) Result.Success(it[0]) else Result.Success(null)
            }

    override fun observeAll(): LiveData<Result<List<NotedEntity>>> = allNotes
}
