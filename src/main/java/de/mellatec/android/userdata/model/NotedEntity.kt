package de.mellatec.android.userdata.model

import app.data.CacheEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import app.resources2.ResourceUris

/**
 * Equality, hashCode and copy() cover only constructor properties. Fields inherited from
 * BrandedProduct and the relations below are ignored.
 */
@Entity
data class NotedEntity(
    @Id(assignable = true) var objectId: Long = 0L,
    var objectType: String = "",
    var userListEntryId: Long? = null,
    var imageUrl: String = ResourceUris.getImageUri(),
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
     * Both relations are set in init below, where ObjectBox's Gradle plugin would set them in the
     * constructor.
     */
    lateinit var efficiencyLabels: ToMany<EfficiencyLabel>

    lateinit var noteList: ToOne<NoteList>

    /**
     * The store these relations read through; set on put and on read (ObjectBox looks the field
     * up by this name).
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    init {
        efficiencyLabels = ToMany<EfficiencyLabel>(this, NotedEntityInfo.efficiencyLabelsRelation)
        noteList = ToOne<NoteList>(this, NotedEntityInfo.noteListRelation)
    }
}
