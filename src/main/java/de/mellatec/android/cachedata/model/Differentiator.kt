/*
 * ObjectBox entity for a cached differentiator with display settings and a to-many relation to its
 * DifferentiatorValue rows, read through the store attached on put.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore

@Entity
data class Differentiator(
    @Id var id: Long = 0L,
    var differentiatorId: Long = 0L,
    val displayPosition: Float? = null,
    val displayType: String? = null,
    val displayGroup: String? = null,
    val displayTooltip: String? = null,
    val higherIsBetter: Boolean = false,
    val name: String? = null
) : TimestampedEntity(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * Typed as MutableList but built as ToMany, so additions and removals are tracked by the
     * relation and saved when the owner is put; equals, hashCode and copy ignore it.
     */
    @JvmField var values: MutableList<DifferentiatorValue> = ToMany(this, DifferentiatorInfo.valuesRelation)
}
