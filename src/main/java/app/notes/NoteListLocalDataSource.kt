/*
 * Reads the user-data store's note lists sorted by listNameProperty, either once on a background
 * dispatcher or as LiveData, and watches a single list by id. Every observed result is wrapped in
 * Result.Success.
 */
package app.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.userdata.model.NoteList
import de.mellatec.android.userdata.model.NoteListEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteListLocalDataSource(private val boxStore: BoxStore, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) :
        BaseLocalDataSource<NoteList>(boxStore, boxStore.boxFor<NoteList>()) {
    private val noteBox = boxStore.boxFor<NoteList>()
    private val allNotesQuery = noteBox
            .query()
            .order(NoteListEntityInfo.listNameProperty)
            .build()

    /**
     * Runs the shared name-ordered query in a read transaction on defaultDispatcher, which is
     * Dispatchers.IO unless another is passed. A null result becomes an empty list.
     */
    override suspend fun getAll(): List<NoteList> = withContext(defaultDispatcher) {
        boxStore.callInReadTx { allNotesQuery.find() }.orEmpty()
    }

    override fun observeAll(): LiveData<Result<List<NoteList>>> =
            QueryLiveData(allNotesQuery).map { wrapNoteList(it) }

    /**
     * Builds a new query on each call, unlike observeAll's shared one. An id with no match still
     * yields Success, carrying null.
     */
    override fun observeById(uid: Long): LiveData<Result<NoteList?>> =
            QueryLiveData(noteBox.query().equal(NoteListEntityInfo.idProperty, uid)
                    .build())
                    .map { wrapFirstNote(it) }

    /**
     * Only the first element is used. An empty result gives Success(null), not an error.
     */
    private fun wrapFirstNote(noteList: List<NoteList?>): Result<NoteList?> {
        EmptyActions.noOp()
        return when {
            noteList.isNotEmpty() -> Result.Success(noteList[0])
            else -> Result.Success(null)
        }
    }

    private fun wrapNoteList(noteList: List<NoteList>): Result<List<NoteList>> {
        EmptyActions.noOp()
        return Result.Success(noteList)
    }
}
