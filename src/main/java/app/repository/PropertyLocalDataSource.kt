package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import io.objectbox.kotlin.awaitCallInTx
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.PropertyEntityInfo
import de.mellatec.android.cachedata.model.PropertyValue
import io.objectbox.BoxStore
import io.objectbox.query.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository to deal with storage and retrieval of product [Property] items. Here they require a
 * custom implementation because the [PropertyValue] has to be handled individually as well.
 */
class PropertyLocalDataSource(
    private val boxStore: BoxStore,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseLocalDataSource<Property>(boxStore, boxStore.boxFor(Property::class.java)) {

    /**
     * A second handle on the same Property box the base class receives, used here for queries and
     * removal.
     */
    private val propertyBox = boxStore.boxFor(Property::class.java)
    private val propertyValueBox = boxStore.boxFor(PropertyValue::class.java)
    /**
     * Built once and shared by every observeAll call; results come back ordered by display
     * position.
     */
    private val propertyQuery: Query<Property> =
        propertyBox.query().order(PropertyEntityInfo.displayPosition).build()

    override suspend fun removeItem(obj: Property) {
        return removeValues(obj)
    }

    suspend fun removeValues(property: Property?) {
        // A null property is ignored.
        if (property == null) return
        // Read before the remove, which drops the relation a lazy list would load.
        val values = property.values.toList()
        propertyBox.remove(property)
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                propertyValueBox.remove(values)
            }
        }
    }

    /**
     * A null list is ignored. All properties' values are stored in one transaction before the base
     * class stores the properties themselves.
     */
    override suspend fun insertAll(objects: List<Property>?) {
        if (objects == null) return
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                for (property in objects) {
                    propertyValueBox.put(property.values)
                }
            }
        }
        super.insertAll(objects)
    }

    /**
     * Both boxes are emptied in one transaction, so readers never see properties cleared while
     * values remain, or the other way round.
     */
    override suspend fun clearAll() {
        withContext(defaultDispatcher) {
            boxStore.awaitCallInTx {
                propertyBox.removeAll()
                propertyValueBox.removeAll()
            }
        }
    }

    override fun observeById(id: Long): LiveData<Result<Property?>> {
        // A new query is built per call; when no property has this id, observers get Success(null)
        // rather than an error.
        val queryById = propertyBox.query().equal(PropertyEntityInfo.id, id).build()
        return QueryLiveData(queryById).map { properties ->
            wrapFirst(properties)
        }
    }

    override fun observeAll(): LiveData<Result<List<Property>>> {
        return QueryLiveData(propertyQuery).map { properties ->
            wrapList(properties)
        }
    }

    /**
     * If there is a [Property] in the list of [result] return the Item wrapped in an
     * [Result.Success]. Otherwise return a null wrapped in an [Result.Success].
     *
     * In any case the [EmptyActions.noOp] is called.
     *
     * @return the wrapped element
     */
    private fun wrapFirst(result: List<Property>): Result<Property?> {
        // Runs on every emission, whether or not the list is empty.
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
    private fun wrapList(result: List<Property>): Result<List<Property>> {
        EmptyActions.noOp()
        return Result.Success(result)
    }

}
