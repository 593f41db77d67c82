/*
 * Feeds a paged offer list from the network into the local offer store, and never loads before the
 * first page. A refresh requests page 0 and calls refreshCaches on OfferRepository2 before saving.
 * An append takes its page number from the stored page of the last loaded offer and checks it
 * against the stored totalHits. Each fetched page is added to the single stored offer result, so
 * paging progress lives in the repository rather than in this class. The public vars are read on
 * every load, so changing them takes effect from the next load.
 */
package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_NEW
import de.mellatec.android.mobileapi.PARAM_VALUE_OFFER_CONDITION_USED
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class OfferPagingSource constructor(
    private val offerRepository: OfferRepository2,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val service: MobileApi,
    var productIds: List<Long>,
    var variantShortNames: List<String>,
    var newCondition: Boolean = true,
    var filters: Map<String, String> = emptyMap(),
    var sortOrder: String?
) : RemoteMediator<Int, Offer>() {

    /**
     * Index of the last page for [totalOffers], or null when there are no offers.
     */
    private fun lastPageIndex(initialSize:Int, pageSize:Int, totalOffers:Int): Int? {
        // Example with pageSize 10 and initialLoadSize 30: 25 offers give 0, and 45 offers give
        // ceil(4.5) - 1 = 4.
        return when {
            totalOffers == 0 -> null
            totalOffers <= initialSize -> 0 // Special case: Return first index if totalItems <= first page.
            else -> ceil(totalOffers.toFloat() / pageSize).toInt() - 1
        }
    }

    /**
     * Calculates the key for loading an item which will be used in the next call to [load].
     */
    private suspend fun lastItemKey(state: PagingState<Int, Offer>): Int? {
        // The last offer on the last page that contains data.
        val lastItem: Offer? = state.pages.lastOrNull { it.data.isNotEmpty() }
            ?.data
            ?.lastOrNull()
        // Its page as stored now: a load asked for before a reload may hold the pages of an
        // earlier order. Null when no loaded page holds data yet, or the offer is no longer stored.
        return lastItem?.let { offerRepository.getStoredOffer(it.id) }?.offerPage
    }

    /**
     * Returns Success(true) when nothing is left to load, Error for an unsuccessful response or an
     * IOException or HttpException, and Success(false) after a non-empty page is stored.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Offer>): MediatorResult {
        val pageNumber = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND ->
                return MediatorResult.Success(
                    endOfPaginationReached = true
                )

            LoadType.APPEND -> {
                val fetchKey = lastItemKey(state)
                //check if all Offers were loaded.
                val totalOffers = offerRepository.getStoredOffers()?.totalHits ?: 0
                val lastPageIndex = lastPageIndex(initialSize = state.config.initialLoadSize, state.config.pageSize, totalOffers)
                var nextKey: Int? = fetchKey?.plus(1)
                // A next page is kept only while it is within the last page index; with last index
                // 4, stored page 3 gives 4 and stored page 4 gives null.
                if (nextKey == null || lastPageIndex == null || nextKey > lastPageIndex) {
                    nextKey = null
                }

                // When no loaded offer has a stored page, fetchKey is null and pagination is not
                // reported as ended, so a later append can try again.
                if(nextKey == null){
                    return MediatorResult.Success(
                        endOfPaginationReached = fetchKey != null
                    )
                }
                nextKey
            }
        }
        return withContext(defaultDispatcher) {
            try {
                val conditionParam = if(newCondition) PARAM_VALUE_OFFER_CONDITION_NEW.joinToString(",") else PARAM_VALUE_OFFER_CONDITION_USED.joinToString(",")
                // The first page uses initialLoadSize as its size and later pages use pageSize.
                val pageSkip = if(pageNumber == 0) state.config.initialLoadSize else state.config.pageSize
                val productIds = this@OfferPagingSource.productIds.joinToString(separator = ",")
                val response = service.getProductOffers(
                    productIds,
                    pageSize = pageSkip,
                    pageNo = pageNumber,
                    productOffersSorting = sortOrder,
                    productOffersGroupByShop = 1,
                    offerConditions = conditionParam,
                    queryMap = this@OfferPagingSource.filters,
                )
                if (!response.isSuccessful) {
                    return@withContext MediatorResult.Error(IOException(response.message()))
                }
                //clear cache
                if(loadType == LoadType.REFRESH){
                    // Runs only after a successful response, so a failed refresh leaves the stored
                    // offers untouched.
                    offerRepository.refreshCaches()
                }
                val offerResult =
                    offerRepository.convertOfferResult(pageNumber, response.body())
                // An empty page ends pagination before anything is stored.
                if(offerResult.hits.isEmpty()){
                    return@withContext MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
                // save product variant names
                if(variantShortNames.isNotEmpty() && variantShortNames.size == this@OfferPagingSource.productIds.size){
                    // Names are matched by the position of each offer's productId in productIds,
                    // which is why both lists must have the same length. saveOffers is called only
                    // in this branch.
                    offerResult.hits.forEach { offer ->
                        if (offer.productId != null) {
                            offer.variantShortName = variantShortNames[this@OfferPagingSource.productIds.indexOf(offer.productId)]
                        }
                    }
                    offerRepository.saveOffers(offerResult.hits)
                }
                // The new hits are added to the stored result and saved back, or the new result is
                // saved as it is when nothing is stored yet.
                val storedOffers = offerRepository.getStoredOffers()
                storedOffers?.let {
                    it.hits.addAll(offerResult.hits)
                    offerRepository.saveOfferResult(it)
                } ?: run {
                    offerRepository.saveOfferResult(offerResult)
                }
                MediatorResult.Success(
                    endOfPaginationReached = false
                )
            } catch (e: IOException) {
                // IOException for network failure.
                return@withContext MediatorResult.Error(e)
            } catch (e: HttpException) {
                // HttpException for any non-2xx HTTP status codes.
                return@withContext MediatorResult.Error(e)
            }
        }
    }

}
