/*
 * Keeps differentiators from the mobile API in a local cache and serves them from there. The base
 * repository is given the API service and the local source, and each API item goes through
 * mapItem, which hands it to toDifferentiatorEntity. Every read goes straight to the
 * differentiator local source. Differentiator values are written through a second local source of
 * their own.
 */
package app.repository

import androidx.lifecycle.LiveData

import app.data.LocalDataSource
import app.data.Result
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import de.mellatec.android.mobileapi.MobileApi

class DifferentiatorRepository(
        service: MobileApi,
        private val localDataSource: DifferentiatorLocalDataSource,
        private val differentiatorValueLocalDataSource: LocalDataSource<DifferentiatorValue>
) : BaseCacheRepository<Differentiator, de.mellatec.android.mobileapi.content.model.Differentiator>(
        service, localDataSource
) {

    override fun observeAll(): LiveData<Result<List<Differentiator>>> {
        return localDataSource.observeAll()
    }

    override suspend fun mapItem(order: Int, item: de.mellatec.android.mobileapi.content.model.Differentiator): Differentiator {
        return toDifferentiatorEntity(order, item)
    }

    fun observeByIds(differentiatorIds: List<Long>): LiveData<List<Differentiator>> {
        return localDataSource.observeByIds(differentiatorIds)
    }

    /**
     * The values go only to the separate value source; no differentiator entity is updated here.
     */
    suspend fun saveDifferentiatorValues(items: List<DifferentiatorValue>) {
        differentiatorValueLocalDataSource.insertAll(items)
    }

    /** The stored differentiators with their values as last saved. */
    suspend fun fetchLatest(): List<Differentiator> = localDataSource.getAll()

    /**
     * Copies the API fields one to one. higherIsBetter becomes true only for the exact string
     * "true", so "True", "1" or null all give false.
     */
    suspend fun toDifferentiatorEntity(order: Int, item: de.mellatec.android.mobileapi.content.model.Differentiator) = Differentiator(
            differentiatorId = item.id,
            displayPosition = item.displayPosition,
            displayType = item.displayType,
            displayGroup = item.displayGroup,
            displayTooltip = item.displayTooltip,
            higherIsBetter = item.higherIsBetter == "true",
            name = item.name
    )
}
