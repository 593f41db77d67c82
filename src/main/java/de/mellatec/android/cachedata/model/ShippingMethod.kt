/*
 * Defines a cached shipping method as a plain ObjectBox entity with no relations and no timestamp
 * base class, compared by id, description and sort key.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ShippingMethod(
        @Id var id: Long = 0,
        val description: String? = null,
        val sortKey: Int
) : CacheEntity {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingMethod) return false

        if (id != other.id) return false
        if (description != other.description) return false
        if (sortKey != other.sortKey) return false

        return true
    }

    /**
     * For id 1, no description and sortKey 2, the result is 31 * 31 + 2 = 963.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + sortKey
        return result
    }

    override fun toString(): String {
        return "ShippingMethod(id=$id, description=$description, sortKey=$sortKey)"
    }
}
