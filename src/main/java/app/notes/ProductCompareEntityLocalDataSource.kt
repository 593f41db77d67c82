/*
 * Stores product-compare entries in ObjectBox and serves them sorted by their order property,
 * either as a Flow of the whole sorted list or as a Flow of the one entry with a given objectId.
 * addEntity switches to the dispatcher, reads the highest stored order inside a store transaction
 * and puts the new entity one above it, so it shows up last in the sorted list and in the list
 * flow. getAll runs the same sorted query, so one-shot reads and observers see the same order.
 */
package app.notes

import app.data.BaseLocalDataSource
import app.resources2.ResourceUris
import de.mellatec.android.userdata.model.ProductCompareEntity
import de.mellatec.android.userdata.model.ProductCompareEntityInfo
import io.objectbox.BoxStore
import io.objectbox.kotlin.awaitCallInTx
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ProductCompareEntityLocalDataSource(
    private val boxStore: BoxStore,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<ProductCompareEntity>(boxStore,
    boxStore.boxFor(ProductCompareEntity::class.java)) {

    private val box = boxStore.boxFor(ProductCompareEntity::class.java)
    /**
     * Built once and shared by observeChanges and getAll; it sorts ascending by order.
     */
    private val query = box.query()
        .order(ProductCompareEntityInfo.orderProperty)
        .build()

    fun observeChanges(): Flow<List<ProductCompareEntity>> = callbackFlow {

        // Each collector gets its own subscription, which awaitClose cancels when collection
        // stops.
        val subscription = query
            .subscribe()
            .observer {
                // Blocks the observer thread while the channel is full instead of dropping a list.
                trySendBlocking(it)
            }

        // callbackFlow needs this suspension; without it the block would end and the flow would
        // fail instead of staying open.
        awaitClose {
            subscription.cancel()
        }
    }

    /**
     * objectId is the entity's id, so the list holds at most one entry: its first or null.
     */
    fun observeById2(objectId: Long): Flow<ProductCompareEntity?> {
        // Builds a fresh query for each call, filtered on objectIdProperty.
        return box.query()
            .equal(ProductCompareEntityInfo.objectIdProperty, objectId)
            .build()
            .subscribe()
            .toFlow()
            .map { it.firstOrNull() }
    }

    suspend fun removeEntries(objectIds: List<Long>) = updateAll(objectIds)

    suspend fun addEntity(
        objectId: Long,
        name: String?,
        brand: String?,
        imageUrl: String?
    ) {
        withContext(dispatcher) {
            boxStore.awaitCallInTx {
                insertEntity(objectId, name, imageUrl, brand)
            }
        }
    }

    private fun insertEntity(
        objectId: Long,
        name: String?,
        imageUrl: String?,
        brand: String?
    ): Long {
        // This is the maximum over all stored orders. It is read inside addEntity's transaction,
        // so it matches the put below.
        val lastOrder = box.query()
            .build()
            .property(ProductCompareEntityInfo.orderProperty)
            .max()
            .toInt()

        // New entries go after the current highest order; an empty box yields a negative max
        val nextOrder = (if (lastOrder < 0) 0 else lastOrder) + 1

        // With stored orders 1, 2 and 5 the new entity gets 6, and in an empty box it gets 1. A
        // null name or brand is stored as an empty string, and a null imageUrl as
        // ResourceUris.getImageUri().
        val entity = ProductCompareEntity(
            objectId = objectId,
            objectType = name.orEmpty(),
            imageUrl = imageUrl ?: ResourceUris.getImageUri(),
            brandAndName = brand.orEmpty()
        ).apply {
            order = nextOrder
        }

        return box.put(entity)
    }

    override suspend fun getAll(): List<ProductCompareEntity> {
        return withContext(dispatcher) {
            boxStore.awaitCallInTx {
                // A null result from the transaction becomes an empty list.
                query.find()
            } ?: emptyList()
        }
    }
}
