/*
 * Fetches pages of user reviews from the remote API as a Paging RemoteMediator and stores them
 * through the repository. REFRESH requests page 0 and clears the cache first, PREPEND ends at
 * once, and APPEND derives the next page from the pageNo of the last loaded item. The mutable
 * productIds, pageIndex, order and rating fields are read on each load, so the repository can
 * change them between loads.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import de.mellatec.android.cachedata.model.UserReview
import de.mellatec.android.mobileapi.MobileApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class UserReviewPagingSource(
    private val repository: UserReviewRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val api: MobileApi,
    var productIds: List<String>, var pageIndex: Int,
    var order: String?,
    var rating: Int?
) :
    RemoteMediator<Int, UserReview>() {

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, UserReview>
    ): MediatorResult {
        val pageKey = when (loadType) {
            LoadType.REFRESH -> {
                0
            }
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // APPEND asks for the last item's pageNo plus one, but only while that page is within
            // lastPageIndex. Otherwise it stops, reporting the end only when some item had already
            // loaded.
            LoadType.APPEND -> {
                val lastItem = lastItemId(state)
                val lastPage = lastPageIndex(state.config.initialLoadSize, state.config.pageSize, pageIndex)
                val nextKey = lastItem?.inc()

                (if (nextKey != null && lastPage != null && nextKey <= lastPage) nextKey else null)
                    ?: return MediatorResult.Success(endOfPaginationReached = lastItem != null)
            }
        }

        return withContext(dispatcher) {
            return@withContext try {
                // The first page starts a fresh load, so the cached reviews are dropped
                if (pageKey == 0) {
                    repository.clearCache()
                }

                // Page 0 uses initialLoadSize and later pages use pageSize; the repository sets
                // both to 24.
                val pageSize = if (pageKey == 0)
                    state.config.initialLoadSize else state.config.pageSize

                val response =
                    api.getProductUserReviews(
                        productIds.joinToString(","),
                        "all",
                        rating,
                        pageSize,
                        pageKey,
                        order
                    )

                if (response.isSuccessful) {
                    // Each stored entity gets pageKey as its pageNo, which lastItemId reads back
                    // for the next APPEND. A null or empty body ends pagination.
                    val items = repository.toLocalReviews(pageKey, response.body())
                    MediatorResult.Success(endOfPaginationReached = items.isEmpty())
                } else {
                    // Failure
                    MediatorResult.Error(IOException(response.message()))
                }
            } catch (e: IOException) {
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            }
        }
    }

    private fun lastItemId(state: PagingState<Int, UserReview>) =
        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.pageNo

    /**
     * With total 50 and pageSize 24, ceil(50/24.0) is 3, so the last index is 2. A total no larger
     * than limit fits in page 0, and a total of 0 gives null, which stops APPEND.
     */
    private fun lastPageIndex(limit:Int, pageSize: Int, total: Int) =
        if (total == 0) null
        else if (total <= limit) 0
        else (kotlin.math.ceil(total.toFloat() / pageSize) - 1).toInt()

}
