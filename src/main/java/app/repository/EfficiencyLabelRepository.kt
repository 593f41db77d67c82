/*
 * Converts a product's remote efficiency labels into local entities and stores them through the
 * local data source, keyed per product.
 */
package app.repository

import app.data.LocalDataSource
import de.mellatec.android.cachedata.model.EfficiencyLabel
import de.mellatec.android.mobileapi.MobileApi

class EfficiencyLabelRepository(
  service: MobileApi,
  private val efficiencyLabelLocalDataSource: LocalDataSource<EfficiencyLabel>
) : app.repository.BaseCacheRepository<EfficiencyLabel, de.mellatec.android.mobileapi.content.model.EfficiencyLabel>(
    service, efficiencyLabelLocalDataSource) {

  private fun toLocalLabel(productId: Long, dto: de.mellatec.android.mobileapi.content.model.EfficiencyLabel): EfficiencyLabel {
    return EfficiencyLabel(
        labelId = dto.id,
        productLabelId = "$productId-${dto.id}",
        color = dto.color,
        colorName = dto.colorName,
        name = dto.name,
        override = dto.override,
        value = dto.value
    )
  }

  suspend fun toLocalLabels(
    productId: Long,
    effiencyLabelDTO: List<de.mellatec.android.mobileapi.content.model.EfficiencyLabel>?
  ): List<EfficiencyLabel> {

    // A null list returns empty without touching the data source.
    if (effiencyLabelDTO == null) return emptyList()

    val labels = effiencyLabelDTO.map { toLocalLabel(productId, it) }

    // The same list that was inserted is returned to the caller.
    efficiencyLabelLocalDataSource.insertAll(labels)
    return labels
  }

  override suspend fun mapItem(
    index: Int,
    item: de.mellatec.android.mobileapi.content.model.EfficiencyLabel
  ): EfficiencyLabel = TODO("Not yet implemented")
}
