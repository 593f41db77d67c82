package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import app.resources2.ResourceUris

/**
 * Equality, hashCode and copy() cover only constructor properties. Fields inherited from
 * BrandedProduct and the relations below are ignored.
 */
@Entity
data class NotedEntity(
    var objectId: Long = 0L,
    var objectType: String = "",
    var userListEntryId: Long? = null,
    var imageUrl: String = ResourceUris.imageUri,
    var whenNoted: Long? = null,
    var minPrice: Float? = null,
    var isDeleted: Boolean = false,
    var notedPrice: Float? = null,
    var offerCount: Int = 0,
    var combinedGrade: Float? = null,
    var efficiencyLabelImageUrl: String? = null,
    var ratingCount: Int? = null,
    var dealDiscount: Int? = null,
    var dealDiscountAbsolute: Float? = null,
    var dealDiscountHotMarker: Boolean = false,
    var dealDiscountTopMarker: Boolean = false
) : BrandedProduct(), CacheEntity {
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var efficiencyLabels: ToMany<EfficiencyLabel>

    lateinit var noteList: ToOne<NoteList>
}
