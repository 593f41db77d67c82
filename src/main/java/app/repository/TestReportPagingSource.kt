/*
 * Acts as a Paging remote mediator that fetches test reports for a set of product ids from the
 * mobile API, one server page at a time. It hands each response to the repository, which maps and
 * stores the reports locally. Refresh always starts at page 0 and clears the cache first, prepend
 * is never loaded, and append continues after the page number of the last loaded item. Product
 * ids, page index and sort order are mutable so the repository can reuse one instance.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.mobileapi.MobileApi
import java.io.IOException
import java.text.ParseException
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
internal class TestReportPagingSource(
    private val testReportRepository: TestReportRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val service: MobileApi,
    var productIds: List<String>,
    var pageIndex: Int,
    var sortOrder: String?
) : RemoteMediator<Int, TestReport>() {

    // Index of the last server page that can hold the given number of items
    private fun lastPageIndex(initialLoadSize: Int, pageSize: Int, itemCount: Int): Int? {
        // With initialLoadSize 24 and pageSize 24: 0 items gives null, 24 gives 0, and 50 gives
        // ceil(50/24) - 1 = 2.
        if (itemCount == 0) return null
        if (itemCount <= initialLoadSize) return 0
        val totalPages = ceil(itemCount.toFloat() / pageSize)
        return (totalPages - 1).toInt()
    }

    /**
     * Returns the pageNo of the last item in the last non-empty loaded page, or null when nothing
     * is loaded.
     */
    private fun PagingState<Int, TestReport>.lastReportId() =
        pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.pageNo

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TestReport>): MediatorResult {
        val loadKey =
            when (loadType) {
                LoadType.REFRESH -> 0 // refreshing starts at the first page
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val lastId = state.lastReportId()
                    // The pageIndex property is passed in as the item count.
                    val lastServerPage = lastPageIndex(state.config.initialLoadSize, state.config.pageSize, pageIndex)
                    val nextPageIndex = lastId?.plus(1)
                    // Stops when no page is loaded yet, when the count yields no last page, or
                    // when the next page lies past it. The end of pagination is reported only if
                    // something was already loaded.
                    if (nextPageIndex == null || lastServerPage == null || nextPageIndex > lastServerPage) return MediatorResult.Success(endOfPaginationReached = lastId != null)
                    nextPageIndex
                }
            }

        return withContext(defaultDispatcher) {
            return@withContext try {
                // The first page starts a fresh load, so the cached reports are dropped
                if (loadKey == 0) {
                    testReportRepository.clearCache()
                }
                val response = service
                    .getProductTestReports(
                        productIds.joinToString(","),
                        if (loadKey == 0) state.config.initialLoadSize else state.config.pageSize,
                        loadKey,
                        sortOrder
                    )
                if (response.isSuccessful) {
                    val items = testReportRepository.mapReports(loadKey, response.body())

                    // A missing or empty body maps to an empty list, which ends pagination.
                    MediatorResult.Success(endOfPaginationReached = items.isEmpty())
                } else {
                    // A non-2xx response is reported as an IOException carrying the HTTP status
                    // message.
                    MediatorResult.Error(IOException(response.message()))
                }
            } catch (e: IOException) {
                MediatorResult.Error(e)
            } catch (e: HttpException) {
                MediatorResult.Error(e)
            } catch (e: ParseException) {
                // A ParseException comes from parsing report dates while mapping.
                MediatorResult.Error(e)
            }
        }
    }
}
