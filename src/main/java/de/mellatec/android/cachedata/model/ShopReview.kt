/*
 * Defines a cached shop review as an ObjectBox entity. It refers to its shop through the plain
 * nullable shopId number rather than an ObjectBox relation, and it compares and hashes every
 * constructor field.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * shopId is a var while the text, date and rating fields are val, so only id and shopId can be
 * changed after construction.
 */
@Entity
class ShopReview(
        @Id var id: Long = 0,
        var shopId: Long? = null,
        val headline: String? = null,
        val comment: String? = null,
        val additionalComment: String? = null,
        val additionalCommentType: String? = null,
        val creationDate: Date? = null,
        val creationDateDisplay: String? = null,
        val rating: Float? = null,
        val userName: String? = null
) : TimestampedEntity(), CacheEntity {

    /**
     * creationDate is compared with Date.equals, so dates match only to the same millisecond.
     * creationDateDisplay is compared separately, so equal dates with different display strings
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopReview) return false

        if (id != other.id) return false
        if (shopId != other.shopId) return false
        if (headline != other.headline) return false
        if (comment != other.comment) return false
        if (additionalComment != other.additionalComment) return false
        if (additionalCommentType != other.additionalCommentType) return false
        if (creationDate != other.creationDate) return false
        if (creationDateDisplay != other.creationDateDisplay) return false
        if (rating != other.rating) return false
        if (userName != other.userName) return false

        return true
    }

    /**
     * A null shopId and a shopId of 0 both add 0 here, while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (additionalComment?.hashCode() ?: 0)
        result = 31 * result + (additionalCommentType?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (creationDateDisplay?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (userName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopReview(id=$id, shopId=$shopId, headline=$headline, comment=$comment, additionalComment=$additionalComment, additionalCommentType=$additionalCommentType, creationDate=$creationDate, creationDateDisplay=$creationDateDisplay, rating=$rating, userName=$userName)"
    }
}
