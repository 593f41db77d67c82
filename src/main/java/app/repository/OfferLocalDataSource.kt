/*
 * Keeps one cached OfferResult together with its Offers. A single query over all OfferResult rows
 * feeds one shared LiveData that reports the first row, or null when the box is empty. clearAll
 * wipes both boxes together.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.OfferResult
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfferLocalDataSource(private val boxStore: BoxStore, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) : BaseLocalDataSource<OfferResult>(boxStore, boxStore.boxFor(OfferResult::class.java)) {
    private val offerResultBox = boxStore.boxFor(OfferResult::class.java)
    private val offerBox = boxStore.boxFor(Offer::class.java)
    private val query: Query<OfferResult> = offerResultBox.query().build()
    /**
     * Built once, so every observer shares the same mapped LiveData.
     */
    private val offers: LiveData<Result<OfferResult?>> = QueryLiveData(query).map {
        it.toOfferResult()
    }

    private fun List<OfferResult>.toOfferResult(): Result<OfferResult?> {
        EmptyActions.perform()
        if (size > 0)
            return Result.Success(this[0])
        return Result.Success(null)
    }

    /**
     * Both removals run in one transaction on defaultDispatcher, which is IO unless another is
     * injected, so they commit together.
     */
    override suspend fun clearAll() {
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                offerResultBox.removeAll()
                offerBox.removeAll()
            }
        }
    }

    /**
     * The id is not used; every caller gets the shared first-row stream.
     */
    override fun observeById(id: Long): LiveData<Result<OfferResult?>> {
        return offers
    }
}
