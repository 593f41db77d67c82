/*
 * Converts efficiency labels from the API into local entities tied to an owner and stores them
 * through the injected local data source. mapLabels runs the conversion with the private extension
 * and then inserts the whole batch.
 */
package app.notes

import app.data.BaseRepository
import app.data.LocalDataSource
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.content.model.EfficiencyLabel as ApiEfficiencyLabel
import de.mellatec.android.userdata.model.EfficiencyLabel

class EfficiencyLabelRepository(
    service: MobileApi,
    private val efficiencyLabelLocalDataSource: LocalDataSource<EfficiencyLabel>
) : BaseRepository<EfficiencyLabel, ApiEfficiencyLabel>(
    service,
    efficiencyLabelLocalDataSource
) {
    override suspend fun mapItem(
        i: Int,
        label: ApiEfficiencyLabel
    ): EfficiencyLabel {
        TODO("Not yet implemented")
    }

    /**
     * A null list returns an empty list without writing anything. Otherwise every converted label
     * is inserted, and the same converted list is returned.
     */
    suspend fun mapLabels(
        ownerId: Long,
        list: List<ApiEfficiencyLabel>?,
        ownerType: String
    ): List<EfficiencyLabel> {
        val labels = list?.map { it.toLocalLabel(ownerId, ownerType) } ?: return emptyList()
        efficiencyLabelLocalDataSource.insertAll(labels)
        return labels
    }

    /**
     * The combined key joins owner type, label id and owner id with dashes. For example, type
     * "offer", id 5 and owner 9 give "offer-5-9".
     */
    private fun ApiEfficiencyLabel.toLocalLabel(ownerId: Long, ownerType: String): EfficiencyLabel {
        return EfficiencyLabel(
            labelId = id,
            ownerTypeOwnerIdLabelId = "$ownerType-$id-$ownerId",
            color = color,
            colorName = colorName,
            name = name,
            override = override,
            value = value
        )
    }
}
