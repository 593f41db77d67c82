package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import app.resources2.ResourceUris

/**
 * lastSeen defaults to the construction time in UTC milliseconds, so a fresh instance is stamped
 * when it is built.
 */
@Entity
data class LastSeenEntity(
    @Id(assignable = true)
    var objectId: Long = 0,
    val objectType: String = "",
    var imageUrl: String = ResourceUris.getImageUri(),
    /**
     * UTC date in ms
     */
    val lastSeen: Long = System.currentTimeMillis(),
    var minPrice: Float? = null,
    var offerCount: Int = 0,
    var combinedGrade: Float? = null,
    val efficiencyLabelImageUrl: String? = null,
    var ratingCount: Int? = null,
    var dealDiscount: Int? = null,
    var dealDiscountAbsolute: Float? = null,
    var dealDiscountHotMarker: Boolean = false,
    var dealDiscountTopMarker: Boolean = false
) : BrandedProduct(), CacheEntity {

    /**
     * Set in init below, where ObjectBox's Gradle plugin would set it in the constructor.
     */
    lateinit var efficiencyLabels: ToMany<EfficiencyLabel>

    /**
     * The store these relations read through; set on put and on read (ObjectBox looks the field
     * up by this name).
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        efficiencyLabels = ToMany<EfficiencyLabel>(this, LastSeenEntityInfo.efficiencyLabelsRelation)
    }
}
