/*
 * Defines one cached value of a property as an ObjectBox entity with a numeric and a text sort
 * key, plus field-by-field equality. It holds no reference to its Property, which reaches it
 * through its own values list.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PropertyValue(
        @Id var id: Long = 0,
        var propertyValueId: Long = 0,
        val value: String? = null,
        val numericSortKey: Float? = null,
        val sortKey: String? = null
) : TimestampedEntity(), CacheEntity {

    /**
     * Both sort keys take part, so two rows that differ only in sort order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertyValue) return false

        if (id != other.id) return false
        if (propertyValueId != other.propertyValueId) return false
        if (value != other.value) return false
        if (numericSortKey != other.numericSortKey) return false
        if (sortKey != other.sortKey) return false

        return true
    }

    /**
     * Each null field adds 0, so a value with only id 2 set hashes to 2 * 31 * 31 * 31 * 31 =
     * 1847042.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + propertyValueId.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (numericSortKey?.hashCode() ?: 0)
        result = 31 * result + (sortKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PropertyValue(id=$id, propertyValueId=$propertyValueId, value=$value, numericSortKey=$numericSortKey, sortKey=$sortKey)"
    }
}
