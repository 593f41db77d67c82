/*
 * Observes stored shop reviews through ObjectBox queries wrapped in LiveData, either all of them
 * or the one with a given id. Each emission is mapped into Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.ShopReview
import de.mellatec.android.cachedata.model.ShopReviewEntityInfo
import app.util.idle.EmptyActions
import io.objectbox.BoxStore

class ShopReviewDataSource(boxStore: BoxStore) :
    BaseLocalDataSource<ShopReview>(boxStore, boxStore.boxFor(ShopReview::class.java)) {
    private val box = boxStore.boxFor(ShopReview::class.java)

    /**
     * Each call builds a fresh query, and toFirstResult reduces the list it emits to its first
     * element.
     */
    override fun observeById(id: Long): LiveData<Result<ShopReview?>> {
        val query = box.query().equal(ShopReviewEntityInfo.id, id).build()
        return QueryLiveData(query).map(::toFirstResult)
    }

    private val query = box.query().build()
    override fun observeAll(): LiveData<Result<List<ShopReview>>> =
        QueryLiveData(query).map(::toListResult)

    private fun toFirstResult(list: List<ShopReview>): Result<ShopReview?> =
        EmptyActions.noOp()
            .let {
                list.run {
                    // An empty list gives Success(null) rather than an error, so a missing review
                    // reads as a successful null result.
                    if(size > 0) Result.Success(this[0])
                    else Result.Success(null)
                }
            }


    private fun toListResult(list: List<ShopReview>) =
        EmptyActions.noOp()
            .let { Result.Success(list) }
}
