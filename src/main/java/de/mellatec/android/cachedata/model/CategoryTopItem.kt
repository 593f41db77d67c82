package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany

/**
 * equals, hashCode and copy cover only the constructor properties, so two items differing only in
 * efficiencyLabels compare equal.
 */
@Entity
data class CategoryTopItem(
    var objectId: Long = 0L,
    var imageUrl: String = ResourceUris.imageUri,
    var minPrice: Float? = null,
    var nodeCategoryId: Long? = null,
    var efficiencyLabelImageUrl: String? = null
) : CatalogProduct(), CacheEntity {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var efficiencyLabels: ToMany<EfficiencyLabel>
}
