/*
 * Converts API properties into cache property entities and stores them through the local data
 * source. Each item's list position becomes its order, since mapItem passes the position and item
 * straight to saveProperty. Reads go back through the same local data source.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.data.LocalDataSource
import app.data.Result
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.Property
import app.util.idle.EmptyActions

class PropertyRepository constructor(
    service: MobileApi,
    private val localDataSource: LocalDataSource<de.mellatec.android.cachedata.model.Property>,

): BaseCacheRepository<de.mellatec.android.cachedata.model.Property, Property>(service, localDataSource){

    suspend fun saveProperty(listPosition:Int, mobileProperty: Property): de.mellatec.android.cachedata.model.Property{
        // higherIsBetter is true only when the API string equals exactly "true"; "TRUE", "false"
        // or null all give false.
        val property = de.mellatec.android.cachedata.model.Property(
            propertyId = mobileProperty.id,
            displayPosition = mobileProperty.displayPosition,
            displayType = mobileProperty.displayType,
            displayGroup = mobileProperty.displayGroup,
            displayTooltip = mobileProperty.displayTooltip,
            higherIsBetter = mobileProperty.higherIsBetter == "true",
            name = mobileProperty.name
        )
        property.order = listPosition
        localDataSource.save(property)
        // When the API property has no values list, this yields an empty list, so addAll below
        // adds nothing.
        val propertyValues = mobileProperty.values?.map {
            de.mellatec.android.cachedata.model.PropertyValue(
                propertyValueId = it.id,
                value = it.name,
                numericSortKey = it.numericSortKey,
                sortKey = it.sortKey,
            )
        } ?: emptyList()
        property.values.addAll(propertyValues)
        return property
    }

    /**
     * The Int is the item's list position, used as order.
     */
    override suspend fun mapItem(it: Int, item: Property): de.mellatec.android.cachedata.model.Property = saveProperty(it, item)

    /**
     * Returns the local data source's stream unchanged, without any mapping.
     */
    override fun observeAll(): LiveData<Result<List<de.mellatec.android.cachedata.model.Property>>> {
        EmptyActions.noOp()
        return localDataSource.observeAll()
    }

}
