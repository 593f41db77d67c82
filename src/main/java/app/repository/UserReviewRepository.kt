/*
 * Connects the remote review API to the local review store for paging. pagedReviews builds a Pager
 * whose mediator is one UserReviewPagingSource kept across calls, and whose paging source reads
 * the local store sorted by page and position. The mediator calls back into toLocalReviews to
 * convert and insert each fetched page, and into clearCache on refresh. setOrder and setRating
 * change the mediator's filters in place for its next load.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.LocalDataSource
import app.data.objectbox.ObjectBoxDataSource
import de.mellatec.android.cachedata.model.UserReview as UserReviewEntity
import de.mellatec.android.cachedata.model.UserReviewEntityInfo
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.UserReview as UserReviewApi
import app.util.idle.EmptyActions
import logging.Logger
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.Flow
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class UserReviewRepository(
    service: MobileApi,
    private val localDataSource: LocalDataSource<UserReviewEntity>
) :
    BaseCacheRepository<UserReviewEntity, UserReviewApi>(
        service,
        localDataSource
    ) {
    companion object {
        private const val PAGE_SIZE = 24
        private const val PREFETCH = 8
    }

    /**
     * Created by the first pagedReviews call; until then setOrder and setRating do nothing.
     */
    private var pagingSource: UserReviewPagingSource? = null
    @Suppress("UNCHECKED_CAST")
    private val queryBuilder = localDataSource.queryBuilder() as QueryBuilder<UserReviewEntity>
    /**
     * Sorting by pageNo and then by order keeps the items in fetch sequence: page by page, and by
     * position within each response.
     */
    private val query = queryBuilder
        .order(UserReviewEntityInfo.pageNoProperty)
        .order(UserReviewEntityInfo.orderProperty)
        .build()

    @OptIn(ExperimentalPagingApi::class)
    fun pagedReviews(
        productIds: List<String>,
        pageId: Int, order: String?, rating: Int?
    ): Flow<PagingData<UserReviewEntity>> {
        Logger.log("New productIds: $productIds, order: $order")
        if (pagingSource == null) {
            pagingSource = UserReviewPagingSource(
                this,
                api = service,
                productIds = productIds,
                pageIndex = pageId,
                order = order,
                rating = rating
            )
        } else {
            // Later calls reuse the same mediator and overwrite its filters instead of creating
            // another one.
            pagingSource?.apply {
                this.productIds = productIds
                this.pageIndex = pageId
                this.order = order
                this.rating = rating
            }
        }

        return Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH,
                initialLoadSize = PAGE_SIZE
            ),
            remoteMediator = pagingSource,
            pagingSourceFactory = ObjectBoxDataSource.ObjectBoxDataSourceFactory(query).asPagingSourceFactory()
        ).flow
    }

    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val displayDateFormat = DateFormat.getDateInstance()

    /**
     * The id is the hashCode of reviewId, or 0 when reviewId is null. creationDate must be in
     * yyyy-MM-dd form, since the parsed date is asserted non-null and is then formatted in the
     * default locale style for display.
     */
    suspend fun toLocalReview(order: Int, review: UserReviewApi): UserReviewEntity {
        val date = isoDateFormat.parse(review.creationDate)
        return UserReviewEntity(
            id = review.reviewId?.hashCode()?.toLong() ?: 0,
            comment = review.comment,
            creationDate = date!!,
            creationDateDisplay = displayDateFormat.format(date),
            externalUrl = review.externalUrl,
            headline = review.headline,
            helpfulPercent = review.helpfulPercent,
            helpfulVotes = review.helpfulVotes,
            rating = review.rating,
            source = review.source,
            userName = review.userName,
        ).also {
            it.order = order
        }
    }

    /**
     * Null or empty input returns an empty list and inserts nothing, which the mediator treats as
     * the end of pagination. Otherwise each review gets its index in the response as order and
     * pageNo as its page, and the whole list is inserted in one call. For example, three reviews
     * on page 2 become (2,0), (2,1) and (2,2).
     */
    suspend fun toLocalReviews(pageNo: Int, reviews: List<UserReviewApi>?) =
        reviews?.takeIf { it.isNotEmpty() }?.let {
            it.mapIndexed { order, review -> toLocalReview(order, review).also { it.pageNo = pageNo }
            }.apply { localDataSource.insertAll(this) }
        } ?: emptyList<UserReviewEntity>()


    fun setOrder(order: String?) {
        pagingSource?.order = order
    }

    fun setRating(rating: Int?) {
        pagingSource?.rating = rating
    }


    override suspend fun mapItem(order: Int, item: UserReviewApi): UserReviewEntity =
        toLocalReview(order, item)

    override fun observeAll() = EmptyActions.noOp()
        .let { localDataSource.observeAll() }
}
