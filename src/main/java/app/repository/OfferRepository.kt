package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import io.objectbox.kotlin.awaitCallInTx
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.OfferInfo
import de.mellatec.android.cachedata.model.PaymentMethod
import de.mellatec.android.cachedata.model.Shop
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfferRepository(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<Offer>(boxStore, boxStore.boxFor(Offer::class.java)) {

    private val offerBox = boxStore.boxFor(Offer::class.java)
    private val paymentMethodBox = boxStore.boxFor(PaymentMethod::class.java)
    private val shopBox = boxStore.boxFor(Shop::class.java)
    /**
     * Built once and shared by every observeAll call; offers come back sorted by their order
     * property.
     */
    private val offerQuery = offerBox.query().order(OfferInfo.orderProperty).build()

    override suspend fun clearAll() {
        // Box writes run on defaultDispatcher, which is IO unless a caller passes another one.
        withContext(defaultDispatcher) {
            // One transaction empties offers, payment methods and shops together. It also clears
            // every Shop row that ShopRepository observes.
            boxStore.awaitCallInTx {
                offerBox.removeAll()
                paymentMethodBox.removeAll()
                shopBox.removeAll()
            }
        }
    }

    override fun observeById(id: Long): LiveData<Result<Offer?>> {
        // A new query is built per call; an unknown id yields Success(null) rather than an error.
        val queryById = offerBox.query().equal(OfferInfo.idProperty, id).build()
        return QueryLiveData(queryById).map { offers ->
            wrapFirst(offers)
        }
    }

    override fun observeAll(): LiveData<Result<List<Offer>>> {
        return QueryLiveData(offerQuery).map { offers ->
            wrapList(offers)
        }
    }

    /**
     * If there is an [Offer] in the list of [result] return the Item wrapped in an
     * [Result.Success]. Otherwise return a null wrapped in an [Result.Success].
     *
     * In any case the [EmptyActions.noOp] is called.
     *
     * @return the wrapped element
     */
    private fun wrapFirst(result: List<Offer>): Result<Offer?> {
        // Runs on every emission, even when the list is empty.
        EmptyActions.noOp()
        return if (!result.isEmpty()) {
            Result.Success(result[0])
        } else {
            Result.Success(null)
        }
    }

    /**
     * If this is invoked the list is passed through, wrapped in a [Result], along with the
     * [EmptyActions.noOp] call.
     *
     * @return the wrapped list
     */
    private fun wrapList(result: List<Offer>): Result<List<Offer>> {
        EmptyActions.noOp()
        return Result.Success(result)
    }

}
