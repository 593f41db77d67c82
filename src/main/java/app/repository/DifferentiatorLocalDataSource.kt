/*
 * Keeps differentiators and their values in two ObjectBox boxes and keeps the two boxes in step.
 * insertAll puts every differentiator's values before the inherited insert. A removal drops a
 * differentiator and then the values read from it, and clearAll empties both boxes in one
 * transaction on the dispatcher. Reads are live: observeAll follows every differentiator sorted by
 * display position, and observeByIds follows a chosen set by differentiatorId, each through
 * QueryLiveData mapped into the shape callers read.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.throwIfMainThread
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorInfo
import de.mellatec.android.cachedata.model.DifferentiatorValue
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DifferentiatorLocalDataSource(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseLocalDataSource<Differentiator>(boxStore, boxStore.boxFor(Differentiator::class.java)) {

    private val differentiatorBox = boxStore.boxFor(Differentiator::class.java)
    private val differentiatorValueBox = boxStore.boxFor(DifferentiatorValue::class.java)

    /**
     * Built once and reused by observeAll.
     */
    private val differentiatorsQuery: Query<Differentiator> = differentiatorBox
        .query()
        .order(DifferentiatorInfo.displayPositionProperty)
        .build()

    /**
     * This does not open a transaction itself; clearAll runs it inside awaitCallInTx so both boxes
     * empty together.
     */
    private fun clearAllDifferentiatorData() {
        differentiatorBox.removeAll()
        differentiatorValueBox.removeAll()
    }

    // Removes the differentiator, then removes its values.
    suspend fun removeDifferentiator(differentiator: Differentiator?) {
        if (differentiator == null) return
        // Read before the remove, which drops the relation a lazy list would load.
        val values = differentiator.values.toList()
        // Runs on the calling thread; only the value removal goes through the dispatcher and a
        // transaction.
        differentiatorBox.remove(differentiator)
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                differentiatorValueBox.remove(values)
            }
        }
    }

    private suspend fun saveDifferentiatorValues(items: List<Differentiator>) {
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                for (differentiator in items) {
                    differentiatorValueBox.put(differentiator.values)
                }
            }
        }
    }

    override suspend fun insertAll(items: List<Differentiator>?) {
        // A null list writes nothing.
        items ?: return
        saveDifferentiatorValues(items)
        // The values are already stored when the differentiators are inserted.
        super.insertAll(items)
    }

    override suspend fun removeItem(item: Differentiator) {
        // Routes base-class removals through removeDifferentiator so the values are removed as
        // well.
        removeDifferentiator(item)
    }

    override suspend fun clearAll() {
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                clearAllDifferentiatorData()
            }
        }
    }

    fun observeByIds(itemIds: List<Long>): LiveData<List<Differentiator>> {
        // Builds a fresh query for each call, matching any of the given ids.
        return QueryLiveData(
            differentiatorBox.query()
                .`in`(DifferentiatorInfo.differentiatorIdProperty, itemIds.toLongArray())
                .build()
        ).map { it.nonEmptyList() }
    }

    override fun observeAll(): LiveData<Result<List<Differentiator>>> =
        QueryLiveData(differentiatorsQuery)
            .map { it.result() }

    private fun List<Differentiator>.nonEmptyList(): List<Differentiator> {
        throwIfMainThread()
        // A non-empty list passes through unchanged and an empty one becomes emptyList(), so
        // callers see the same contents either way.
        return if (isNotEmpty()) this else emptyList()
    }

    private fun List<Differentiator>.result(): Result<List<Differentiator>> {
        throwIfMainThread()
        // Every result becomes a Success; this mapping has no error case.
        return Result.Success(this)
    }
}
