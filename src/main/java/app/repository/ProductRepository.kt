/*
 * Stores cached products in ObjectBox and serves them as LiveData. Reads run through
 * QueryLiveData, and each emitted list is wrapped in Result.Success by extension helpers that
 * first call throwIfMainThread. removeProduct first reads the stored product's gallery and price
 * history lists, then removes the product, and then removes those lists inside a transaction on
 * defaultDispatcher. clearAll empties all twelve related boxes in one transaction, so a failure
 * there leaves every box as it was.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.throwIfMainThread
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.EfficiencyLabel
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.ProductEntityInfo
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.UserReview
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseLocalDataSource<Product>(boxStore, boxStore.boxFor(Product::class.java)) {

    /**
     * A second handle on the same Product box that the base class receives; the queries and
     * removals here use this one.
     */
    private val productBox = boxStore.boxFor(Product::class.java)
    private val galleryItemBox = boxStore.boxFor(GalleryItem::class.java)
    private val efficiencyLabelBox = boxStore.boxFor(EfficiencyLabel::class.java)
    private val differentiatorBox = boxStore.boxFor(Differentiator::class.java)
    private val differentiatorValueBox = boxStore.boxFor(DifferentiatorValue::class.java)
    private val offerBox = boxStore.boxFor(Offer::class.java)
    private val priceHistoryBox = boxStore.boxFor(PriceHistoryEntry::class.java)
    private val propertyBox = boxStore.boxFor(Property::class.java)
    private val userReviewBox = boxStore.boxFor(UserReview::class.java)
    private val testReportBox = boxStore.boxFor(TestReport::class.java)
    private val paymentMethodBox = boxStore.boxFor(PaymentMethod::class.java)
    private val shopBox = boxStore.boxFor(Shop::class.java)

    /**
     * Built once and shared by every observeAll call, with results sorted by the product's order
     * property.
     */
    private val productsQuery: Query<Product> = productBox
        .query()
        .order(ProductEntityInfo.order)
        .build()

    /**
     * Clears only the given gallery and price history entries, those of one stored product.
     * Differentiators, offers, properties, reviews, test reports, efficiency labels, and the shops
     * and payment methods that offers share, are kept.
     */
    private fun clearProductRelated(galleryItems: List<GalleryItem>, priceHistory: List<PriceHistoryEntry>) {
        galleryItemBox.remove(galleryItems)
        priceHistoryBox.remove(priceHistory)
    }

    /**
     * Also empties shops and payment methods, which offers share. Run it only inside the
     * transaction that clearAll opens.
     */
    private fun clearAllProductData() {
        productBox.removeAll()
        galleryItemBox.removeAll()
        efficiencyLabelBox.removeAll()
        differentiatorBox.removeAll()
        differentiatorValueBox.removeAll()
        offerBox.removeAll()
        priceHistoryBox.removeAll()
        propertyBox.removeAll()
        userReviewBox.removeAll()
        testReportBox.removeAll()
        paymentMethodBox.removeAll()
        shopBox.removeAll()
    }

    // Removes the product, then its stored gallery items and price history entries.
    suspend fun removeProduct(product: Product?) {
        // A null product is a no-op.
        if (product == null) return
        // The stored version's gallery items and price history entries, read before the removal.
        val stored = productBox.get(product.id)
        // toList takes a snapshot of the relation, so the entries are still known after the
        // product itself is gone.
        val galleryItems = stored?.galleryItems?.toList().orEmpty()
        val priceHistory = stored?.priceHistory?.toList().orEmpty()
        // Runs on the caller's thread, before and outside the transaction that removes the related
        // entries.
        productBox.remove(product)
        // The transaction is awaited on defaultDispatcher, which is IO unless the constructor is
        // given another one.
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                clearProductRelated(galleryItems, priceHistory)
            }
        }
    }

    override suspend fun removeItem(item: Product) {
        removeProduct(item)
    }

    override suspend fun clearAll() {
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                clearAllProductData()
            }
        }
    }

    /**
     * Builds a new query for each call. The map turns an empty result into Result.Success(null)
     * and otherwise takes the first match.
     */
    override fun observeById(id: Long): LiveData<Result<Product?>> {
        val query = productBox.query()
            .equal(ProductEntityInfo.id, id)
            .build()
        return QueryLiveData(query)
            .map { it.firstResult() }
    }

    /**
     * Every observer shares the one prebuilt ordered query.
     */
    override fun observeAll(): LiveData<Result<List<Product>>> =
        QueryLiveData(productsQuery)
            .map { it.result() }

    /**
     * Calls throwIfMainThread before wrapping the first product, or null, in a success result.
     */
    private fun List<Product>.firstResult(): Result<Product?> {
        throwIfMainThread()
        return Result.Success(firstOrNull())
    }

    private fun List<Product>.result(): Result<List<Product>> {
        throwIfMainThread()
        return Result.Success(this)
    }
}
