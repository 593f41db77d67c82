/*
 * Turns shop data from the MobileApi service into cached shop entities and serves them from local
 * storage. fetchRemote requests the shop and up to 500 of its reviews, then attaches the reviews
 * to the first returned shop. The base repository hands the result to mapItem, which converts it
 * to a cache entity, stores it, then stores the reviews and certificates with it. The observe
 * methods call EmptyActions.execute() and then return LiveData read only from the local data
 * source.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import app.util.idle.EmptyActions
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.Certificate
import de.mellatec.android.mobileapi.content.model.Shop
import retrofit2.Response
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ShopRepositoryImpl(
    service: MobileApi,
    private val localDataSource: LocalDataSource<de.mellatec.android.cachedata.model.Shop>,
    private val shopReviewLocalDataSource: LocalDataSource<de.mellatec.android.cachedata.model.ShopReview>
) : BaseCacheRepository<de.mellatec.android.cachedata.model.Shop, Shop>(
    service,
    localDataSource
) {

    /**
     * Fixed pattern with Locale.US, so review creationDate strings such as "2020-03-15" parse the
     * same on every device locale.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Uses the device's default locale, so the stored display date depends on the phone's
     * settings.
     */
    private val displayDateFormat = DateFormat.getDateInstance()

    override suspend fun fetchRemote(key: Long, extra: String?): Response<Shop?> {
        val shopResponse = service.getShop(key.toString())
        // Runs after the shop request finishes, so a fetch makes two calls in sequence.
        val reviewResponse = service.getShopReviews(key, 500) /* TODO How many? */

        // Either request failing yields a successful response with a null body, not an error
        // response.
        return if (!shopResponse.isSuccessful || !reviewResponse.isSuccessful) {
            Response.success(null)
        } else {
            // Only the first shop in the response body is used; an empty or null body gives a null
            // result.
            shopResponse.body()?.firstOrNull()?.let {
                it.userReviews = reviewResponse.body()
                Response.success(it)
            } ?: Response.success(null)
        }
    }

    override fun observeItem(key: Long): LiveData<Result<de.mellatec.android.cachedata.model.Shop?>> {
        EmptyActions.execute()
        return localDataSource.observeById(key)
    }

    override fun observeAll(): LiveData<Result<List<de.mellatec.android.cachedata.model.Shop>>> {
        EmptyActions.execute()
        return localDataSource.observeAll()
    }

    /**
     * The key parameter is not used; the stored row is keyed by item.shopId.
     */
    override suspend fun mapItem(key: Int, item: Shop) =
        de.mellatec.android.cachedata.model.Shop(
            item.shopId,
            item.companyCity,
            item.companyCountry,
            item.companyName,
            item.companyStreet,
            item.companyUrl,
            item.companyZipCode,
            item.description,
            item.logoUrl,
            item.name,
            item.returnDays,
            item.supportFax,
            item.supportMail,
            item.supportPhone,
            item.tags?.toMutableList(),
            item.userReviewCount,
            item.userReviewHistogram,
            item.userReviewRating
        ).also { localDataSource.insert(it) }.let { shopCache ->
            localDataSource.getById(item.shopId)?.let {
                // Review and certificate lists are added only after the first insert, when getById
                // finds the stored shop.
                localDataSource.removeItem(shopCache)
                cacheUserReviews(item)
                shopCache.certificates.addAll(item.certificates?.toLocalCertificates() ?: emptyList())
                localDataSource.insert(shopCache)
                shopCache
            } ?: shopCache
        }

    /**
     * Returns null and stores nothing when the shop has no reviews; each review's order is its
     * list index, so the third review gets order 2.
     */
    private suspend fun cacheUserReviews(shop: Shop): List<de.mellatec.android.cachedata.model.ShopReview>? =
        shop.userReviews
            ?.mapIndexed { index, review ->
                val parsedDate = isoDateFormat.parse(review.creationDate)
                de.mellatec.android.cachedata.model.ShopReview(
                    review.shopReviewId,
                    review.shopId,
                    review.headline,
                    review.comment,
                    review.additionalComment,
                    review.additionalCommentType,
                    parsedDate,
                    displayDateFormat.format(parsedDate),
                    review.rating,
                    review.userName
                ).apply { order = index }
            }
            ?.also {
                // Reviews are inserted into their own data source before being added to the stored
                // shop's reviews list.
                shopReviewLocalDataSource.insertAll(it)
                localDataSource.getById(shop.shopId)?.let { shopCache ->
                    localDataSource.removeItem(shopCache)
                    shopCache.reviews.addAll(it)
                    localDataSource.insert(shopCache)
                }
            }

    /**
     * Copies certificates field by field into cache entities, keeping the server sortKey.
     */
    private fun List<Certificate>.toLocalCertificates() =
        map {
            de.mellatec.android.cachedata.model.Certificate(
                description = it.description,
                name = it.name,
                url = it.url,
                sortKey = it.sortKey
            )
        }
}
