/*
 * Exposes stored user reviews as LiveData backed by ObjectBox queries, and wraps every emission in
 * Result.Success.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import de.mellatec.android.cachedata.model.UserReview
import de.mellatec.android.cachedata.model.UserReviewEntityInfo
import app.util.idle.EmptyActions
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UserReviewLiveData(boxStore: BoxStore,
                         defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
                  ) : BaseLocalDataSource<UserReview>(boxStore, boxStore.boxFor(UserReview::class.java), defaultDispatcher) {

    private val reviewBox = boxStore.boxFor(UserReview::class.java)
    /**
     * Built once, sorted by the order property, and shared by every observeAll call.
     */
    private val reviewQuery = reviewBox.query().order(UserReviewEntityInfo.orderProperty).build()

    override fun observeById(id: Long): LiveData<Result<UserReview?>> {
        val query = reviewBox.query().equal(UserReviewEntityInfo.idProperty, id).build()
        return QueryLiveData(query).map {
            EmptyActions.noOp()
            // Emits the first review with the matching id, or Success(null) when none matches,
            // each time the query result changes.
            if(it.isNotEmpty()){
                Result.Success(it[0])
            }else{
                Result.Success(null)
            }

        }
    }

    override fun observeAll(): LiveData<Result<List<UserReview>>> {
        return QueryLiveData(reviewQuery).map {
            EmptyActions.noOp()
            Result.Success(it)
        }
    }
}
