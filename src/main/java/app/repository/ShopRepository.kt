package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.data.BaseLocalDataSource
import app.data.Result
import app.data.objectbox.QueryLiveData
import app.util.idle.EmptyActions
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.cachedata.model.ShopEntityInfo
import io.objectbox.BoxStore

class ShopRepository(
    boxStore: BoxStore
) : BaseLocalDataSource<Shop>(boxStore, boxStore.boxFor(Shop::class.java)) {

    private val shopBox = boxStore.boxFor(Shop::class.java)
    /**
     * Built once and shared by every observeAll call; no ordering is set on it.
     */
    private val shopQuery = shopBox.query().build()

    override fun observeById(id: Long): LiveData<Result<Shop?>> {
        // A new query is built per call; an unknown id yields Success(null), not a failure.
        val queryById = shopBox.query().equal(ShopEntityInfo.id, id).build()
        return QueryLiveData(queryById).map { shops ->
            wrapFirst(shops)
        }
    }

    override fun observeAll(): LiveData<Result<List<Shop>>> {
        return QueryLiveData(shopQuery).map { shops ->
            wrapList(shops)
        }
    }

    /**
     * If there is a [Shop] in the list of [result] return the Item wrapped in an
     * [Result.Success]. Otherwise return a null wrapped in an [Result.Success].
     *
     * In any case the [EmptyActions.noOp] is called.
     *
     * @return the wrapped element
     */
    private fun wrapFirst(result: List<Shop>): Result<Shop?> {
        // Runs on every emission, even for an empty list.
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
    private fun wrapList(result: List<Shop>): Result<List<Shop>> {
        EmptyActions.noOp()
        return Result.Success(result)
    }

}
