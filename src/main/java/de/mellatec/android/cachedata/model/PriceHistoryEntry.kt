/*
 * Stores one point of a product's price history as an ObjectBox entity: a date with minimum,
 * average and minimum Amazon prices, all nullable. Equality, hashing and text form are
 * hand-written over all five constructor properties, id included.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
class PriceHistoryEntry(
        @Id var id: Long = 0,

        val date: Date? = null,

        val minPrice: Float? = null,

        val avgPrice: Float? = null,

        val minAmazonPrice: Float? = null
) : TimestampedEntity(), CacheEntity {
    /**
     * Because id is compared, an unsaved entry with id 0 never equals a stored entry holding the
     * same prices.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceHistoryEntry) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (minPrice != other.minPrice) return false
        if (avgPrice != other.avgPrice) return false
        if (minAmazonPrice != other.minAmazonPrice) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result plus its hash, with null counted as 0; id 1 and all
     * else null runs 1, 31, 961, 29791, 923521.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (avgPrice?.hashCode() ?: 0)
        result = 31 * result + (minAmazonPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriceHistoryEntry(id=$id, date=$date, minPrice=$minPrice, avgPrice=$avgPrice, minAmazonPrice=$minAmazonPrice)"
    }
}
