package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import app.resources2.ResourceUris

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
    var imageUrl: String = ResourceUris.imageUri,
    var minPrice: Float? = null,
    var relevance: Float? = null,
) : ModelBase(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Because it is declared outside the constructor, the generated equals(), hashCode() and
     * copy() ignore it.
     */
    @JvmField var efficiencyLabels: ToMany<EfficiencyLabel> = ToMany(this, TopDealProductEntityInfo.efficiencyLabels)
}
