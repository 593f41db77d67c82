/*
 * Caches test reports from the mobile API in a local data source and serves them as paged data,
 * ordered by server page number and then by position within the page. pagedReports builds a Pager
 * whose remote mediator fetches pages and calls back into mapReports. mapReports converts each API
 * report, tags it with its page and index, and inserts the batch. The paging source then reads the
 * stored reports through the shared query. One mediator is kept and reconfigured across calls.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.LocalDataSource
import app.data.Result
import app.data.objectbox.ObjectBoxDataSource
import logging.Logger
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.TestReportEntityInfo
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.TestReport as MobileTestReport
import io.objectbox.query.QueryBuilder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class TestReportRepository(
    service: MobileApi,
    private val testReportLocalDataSource: LocalDataSource<TestReport>
) : BaseCacheRepository<TestReport, MobileTestReport>(service, testReportLocalDataSource) {

    /**
     * The cast assumes the local data source returns an ObjectBox query builder for TestReport.
     */
    @Suppress("UNCHECKED_CAST")
    private val queryBuilder = testReportLocalDataSource
        .queryBuilder() as QueryBuilder<TestReport>
    /**
     * These sort keys match the pageNo and order fields set in mapReports, so the local order
     * follows the server order.
     */
    private val query = queryBuilder
        .order(TestReportEntityInfo.pageNo)
        .order(TestReportEntityInfo.order)
        .build()
    /**
     * Created on the first pagedReports call and reused afterwards. Until then it is null, and
     * updateSortOrder has no effect.
     */
    private var pagingSource: TestReportPagingSource? = null
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val displayDateFormat = DateFormat.getDateInstance()

    @OptIn(ExperimentalPagingApi::class)
    fun pagedReports(
        productIds: List<String>,
        pageIndex: Int,
        sortOrder: String?
    ): Flow<PagingData<TestReport>> {
        Logger.log(
            "New productIds: $productIds, order: $sortOrder"
        )
        // Later calls overwrite the existing mediator's filters instead of creating a new one, but
        // a new Pager and flow are still built each time.
        if (pagingSource == null) {
            pagingSource =
                TestReportPagingSource(
                    testReportRepository = this,
                    service = service,
                    productIds = productIds,
                    pageIndex = pageIndex,
                    sortOrder = sortOrder
                )
        } else {
            pagingSource?.productIds = productIds
            pagingSource?.pageIndex = pageIndex
            pagingSource?.sortOrder = sortOrder
        }
        return Pager(
            config = PagingConfig(pageSize = 24, prefetchDistance = 8, initialLoadSize = 24),
            remoteMediator = pagingSource,
            pagingSourceFactory = ObjectBoxDataSource.ObjectBoxDataSourceFactory(query).asPagingSourceFactory()
        ).flow
    }

    override fun observeAll(): LiveData<Result<List<TestReport>>> {
        EmptyActions.noOp()
        return testReportLocalDataSource.observeAll()
    }

    override suspend fun mapItem(index: Int, item: MobileTestReport): TestReport {
        // creationDate must match yyyy-MM-dd. Otherwise parse throws ParseException, which the
        // paging source turns into a load error.
        val date = isoDateFormat.parse(item.creationDate)!!
        val testReport = TestReport(
            id = item.reviewId,
            author = item.author,
            consList = item.consList,
            creationDate = date,
            creationDateDisplay = displayDateFormat.format(date),
            prosList = item.prosList,
            rank = item.rank,
            reviewRatingWord = item.reviewRatingWord,
            reviewerImg = item.reviewerImg,
            reviewerName = item.reviewerName,
            reviewerUrl = item.reviewerUrl,
            score = item.score,
            source = item.source,
            summary = item.summary,
            title = item.title,
            reportUrl = item.reportUrl,
            verdict = item.verdict
        )
        // order is the item's index within its server page; for example, the third report of a
        // page gets 2.
        testReport.order = index
        return testReport
    }

    suspend fun mapReports(pageIndex: Int, items: List<MobileTestReport>?): List<TestReport> {
        // Null or empty input stores nothing and returns an empty list, which the mediator treats
        // as the end of pagination.
        if (items == null || items.isEmpty()) return emptyList()
        val mappedItems = items.mapIndexed { index, element ->
            mapItem(index, element).also { item -> item.pageNo = pageIndex }
        }
        // All items of a page are inserted together, only after every one has been mapped.
        testReportLocalDataSource.insertAll(mappedItems)
        return mappedItems
    }

    fun updateSortOrder(sortOrder: String?) {
        // Only the existing mediator is changed, and it uses the new order on its next load.
        if (pagingSource != null) {
            pagingSource?.sortOrder = sortOrder
        }
    }
}
