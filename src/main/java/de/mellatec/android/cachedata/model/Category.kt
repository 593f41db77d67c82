/*
 * Category is a cached category record stored by ObjectBox, with an explicitly written equals over
 * its eight constructor properties.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Category(
    @Id(assignable = true) var id: Long = 0,
    var description: String? = null,
    var imageUrl: String = ResourceUris.imageUri,
    var isLeaf: Boolean? = null,
    var parentId: Long? = null,
    var relevance: Float? = null,
    var tags: List<String>? = null,
    var type: String? = null,
) : TimestampedEntity(), CacheEntity {
    /**
     * Anything inherited from TimestampedEntity is not compared, so categories differing only
     * there are equal. A new constructor property must be added here to take part in equality. The
     * generated hashCode already covers it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (isLeaf != other.isLeaf) return false
        if (parentId != other.parentId) return false
        if (relevance != other.relevance) return false
        if (tags != other.tags) return false
        if (type != other.type) return false

        return true
    }

}
