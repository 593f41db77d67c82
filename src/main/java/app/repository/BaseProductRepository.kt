/*
 * Keeps base products and their related ObjectBox entities in step. save stores the product
 * through the superclass and then puts its differentiators. insert replaces a product and then
 * deletes the previous version's gallery items and price history in one transaction on the
 * dispatcher. clearAll empties all twelve related boxes in a single transaction. observeById turns
 * an id query into LiveData of Result.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.BaseProductInfo
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.cachedata.model.EfficiencyLabel
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.UserReview
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaseProductRepository(
        private val boxStore: BoxStore,
        private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<BaseProduct>(boxStore, boxStore.boxFor(BaseProduct::class.java)) {

  /**
   * Box for the same entity class that the superclass receives; this class uses it directly for
   * reads, puts and removals.
   */
  private val productBox = boxStore.boxFor(BaseProduct::class.java)
  private val galleryItemBox = boxStore.boxFor(GalleryItem::class.java)
  private val efficiencyLabelBox = boxStore.boxFor(EfficiencyLabel::class.java)
  private val differentiatorBox = boxStore.boxFor(Differentiator::class.java)
  private val differentiatorValueBox = boxStore.boxFor(DifferentiatorValue::class.java)
  private val offerBox = boxStore.boxFor(Offer::class.java)
  private val priceHistoryEntryBox = boxStore.boxFor(PriceHistoryEntry::class.java)
  private val propertyBox = boxStore.boxFor(Property::class.java)
  private val userReviewBox = boxStore.boxFor(UserReview::class.java)
  private val testReportBox = boxStore.boxFor(TestReport::class.java)
  private val paymentMethodBox = boxStore.boxFor(PaymentMethod::class.java)
  private val shopBox = boxStore.boxFor(Shop::class.java)

  /**
   * The product goes in first through the superclass; its differentiators are stored after it.
   */
  override fun save(item: BaseProduct) {
    super.save(item)
    // With no differentiators the extra put is skipped entirely.
    if (item.differentiatorData.isNotEmpty()) {
      differentiatorBox.put(item.differentiatorData.toList())
    }
  }

  override suspend fun insert(product: BaseProduct?) {
    if (product == null) return
    // The stored version's gallery items and price history entries, read before the put below.
    val stored = productBox.get(product.id)
    // toList takes a snapshot of the old relations, so the removal below works from a fixed list.
    // With no stored product both lists are empty and the transaction removes nothing.
    val galleryItems = stored?.galleryItems?.toList().orEmpty()
    val priceHistory = stored?.priceHistory?.toList().orEmpty()
    // This put runs on the caller's context; only the cleanup below switches to the dispatcher.
    productBox.put(product)
    withContext(defaultDispatcher) {
      // Only the stored version's gallery items and price history entries are removed; other
      // products' and the shops and payment methods that offers share stay. One transaction means
      // they all go together or none do.
      boxStore.awaitCallInTx {
        galleryItemBox.remove(galleryItems)
        priceHistoryEntryBox.remove(priceHistory)
      }
    }
  }

  /**
   * Each of the twelve boxes is emptied inside one transaction, so an interrupted clear leaves all
   * data in place.
   */
  override suspend fun clearAll() {
    withContext(defaultDispatcher) {
      boxStore.awaitCallInTx {
        productBox.removeAll()
        galleryItemBox.removeAll()
        efficiencyLabelBox.removeAll()
        differentiatorBox.removeAll()
        differentiatorValueBox.removeAll()
        offerBox.removeAll()
        priceHistoryEntryBox.removeAll()
        propertyBox.removeAll()
        userReviewBox.removeAll()
        testReportBox.removeAll()
        paymentMethodBox.removeAll()
        shopBox.removeAll()
      }
    }
  }

  override fun observeById(id: Long): LiveData<Result<BaseProduct?>> {
    val query = productBox.query().equal(BaseProductInfo.idProperty, id).build()
    // The mapping runs for each new query result, and idle is signalled each time.
    return QueryLiveData(query).map { results ->
      EmptyActions.notifyIdle()
      // A missing product is reported as Success(null), not as an error. Otherwise only the first
      // match is returned, so one result or many both yield a single product.
      when {
        results.isEmpty() -> Result.Success(null)
        else -> Result.Success(results[0])
      }
    }
  }
}
