package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import resources.ImageUris

@Suppress("KDocUnresolvedReference")
@Entity
data class TopDealProduct(
    @Id
    var id: Long = 0,
    var productId: Long = 0,
    var baseProductId: Long? = null,
    var dealDiscount: Int? = null,
    var dealDiscountAbsolute: Float? = null,
    var dealDiscountHotMarker: Boolean = false,
    var dealDiscountTopMarker: Boolean = false,
    var efficiencyLabelImageUrl: String? = null,
    var imageUrl: String = ImageUris.imageUri,
    var minPrice: Float? = null,
    var relevance: Float? = null,
) : ModelBase(), CacheEntity {
    /**
     * Because it is declared outside the constructor, the generated equals(), hashCode() and
     * copy() ignore it. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var efficiencyLabels: ToMany<EfficiencyLabel>
}
