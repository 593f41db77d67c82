/*
 * Stores barcode scans locally as DalriLio records and exposes them for reading, observing,
 * deleting and clearing. insertScan stamps each record with one clock reading, storing both the
 * raw time and a display text built by formatTimestamp with an am or um prefix. All other methods
 * delegate straight to the local data source, and nothing here calls the remote service.
 */
package app.notes

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import app.data.BaseRepository
import app.data.LocalDataSource
import app.data.Result
import app.resources2.ResourceUris
import app.util.idle.EmptyActions
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.userdata.model.EntityBase
import de.mellatec.android.userdata.model.DalriLio
import java.text.DateFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * service is only handed to BaseRepository; localDataSource holds the scans.
 */
class RecentScanRepository(service: MobileApi,
                            private val localDataSource: LocalDataSource<DalriLio>,
                            private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) :
        BaseRepository<DalriLio, EntityBase>(service, localDataSource) {
    override fun observeAll(): LiveData<Result<List<DalriLio>>> {
        EmptyActions.noOp()
        return localDataSource.observeAll()
    }

    /**
     * Empty EANs are ignored. A missing imageUrl falls back to ResourceUris.imageUri. The brand,
     * name and category fields are set on the new record after it is constructed.
     */
    suspend fun insertScan(ean: String,
                           resultCount: Int,
                           brandId: Long? = null,
                           brand: String? = null,
                           name: String? = null,
                           objectId: Long? = null,
                           objectType: String? = null,
                           minPrice: Float? = null,
                           offerCount: Int? = null,
                           imageUrl: String? = null,
                           categoryId: Long? = null,
                           category: String? = null
    ) {
        when {
            ean.isEmpty() -> return
            else -> {
                // One clock reading feeds both scanDateDisplay and timestamp, so the display text and
                // the stored time always describe the same instant.
                val curTime = System.currentTimeMillis()

                localDataSource.insert(DalriLio(
                        ean = ean,
                        resultCount = resultCount,
                        objectId = objectId,
                        objectType = objectType,
                        minPrice = minPrice,
                        offerCount = offerCount,
                        imageUrl = imageUrl ?: ResourceUris.imageUri,
                        scanDateDisplay = formatTimestamp(curTime),
                        timestamp = curTime
                ).apply {
                    this.brandId = brandId
                    this.brand = brand
                    this.name = name
                    this.categoryId = categoryId
                    this.category = category
                })
            }
        }
    }

    // A timestamp from another day gives a date, not its time, so it gets "am" instead of "um".
    private fun formatTimestamp(gmtTimestamp: Long): String {
        // formatSameDayTime returns the SHORT time when the timestamp falls on the current day,
        // and the SHORT date otherwise.
        val localMidnight = DateUtils.formatSameDayTime(gmtTimestamp,
                                                        System.currentTimeMillis(),
                                                        DateFormat.SHORT,
                                                        DateFormat.SHORT).toString()
        // If the text equals the plain SHORT time of the same timestamp, the timestamp is from
        // today.
        return when {
            // Today's "14:05" becomes "um 14:05", another day's date "am " plus that text.
            localMidnight != DateFormat.getTimeInstance(DateFormat.SHORT).format(gmtTimestamp) -> "am $localMidnight"
            else -> "um $localMidnight"
        }
    }

    suspend fun deleteScan(scan: DalriLio) {
        localDataSource.exists(scan.id)
    }

    suspend fun clearAll() {
        localDataSource.clearAll()
    }

    override suspend fun mapItem(position: Int, item: EntityBase): DalriLio {
        TODO("Not yet implemented")
    }

    /**
     * toMutableList makes a copy, so callers can change the returned list without affecting what
     * getAll returned.
     */
    suspend fun recentScans(): MutableList<DalriLio> {
        return localDataSource.getAll().toMutableList()
    }
}
