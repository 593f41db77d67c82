/*
 * ObjectBox entity for a cached CatalogProduct whose id the app supplies, with an image URL, an
 * optional price and category, and related efficiency labels.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.BoxStore
import io.objectbox.relation.ToMany

@Entity
data class CategoryTopItem(
    @Id(assignable = true) var objectId: Long = 0L,
    var imageUrl: String = ResourceUris.imageUri,
    var minPrice: Float? = null,
    var nodeCategoryId: Long? = null,
    var efficiencyLabelImageUrl: String? = null
) : CatalogProduct(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Declared in the body, so data-class equals, hashCode and copy skip it, and each copy gets a
     * new, unloaded ToMany bound to itself.
     */
    @JvmField var efficiencyLabels: ToMany<EfficiencyLabel> = ToMany(this, CategoryTopItemInfo.efficiencyLabelsRelation)
}
