package de.mellatec.android.cachedata.model.search

import app.data.CacheEntity
import app.resources2.ResourceUris
import de.mellatec.android.cachedata.model.EfficiencyLabel
import de.mellatec.android.cachedata.model.ModelBase
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore
import io.objectbox.annotation.Id

@Entity
data class SearchHit(
    @Id var objectId: Long = 0,
    val docType: String = "",
    val imageUrl: String = ResourceUris.imageUri,
    val condition: String? = null,
    val minPrice: Float? = null,
    val offerCount: Int = 0,
    val combinedGrade: Float? = null,
    val efficiencyLabelImageUrl: String? = null,
    val ratingCount: Int? = null,
    val dealDiscount: Int? = null,
    val dealDiscountAbsolute: Float? = null,
    val dealDiscountHotMarker: Boolean = false,
    val dealDiscountTopMarker: Boolean = false,
    val searchResultPage: Int = 0,
) : ModelBase(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Not a constructor property, so equals, hashCode and copy skip it.
     */
    @JvmField var efficiencyLabels: MutableList<EfficiencyLabel> = ToMany(this, SearchHitInfo.efficiencyLabels)
}
