/*
 * Defines a cached shop as an ObjectBox entity carrying company, support and review-summary
 * fields, plus four to-many relations to reviews, certificates, shipping methods and payment
 * methods. The relation lists are ToMany objects bound to this instance, and they resolve linked
 * rows through the store field that ObjectBox attaches. Every scalar field is a var, and equals,
 * hashCode and toString read their current values while leaving the relation lists out.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore
import io.objectbox.annotation.Id

/**
 * userReviewCount has no default, so every construction in code must pass it, while every other
 * field except id may be left null.
 */
@Entity
class Shop(
        @Id var id: Long = 0,
        var companyCity: String? = null,
        var companyCountry: String? = null,
        var companyName: String? = null,
        var companyStreet: String? = null,
        var companyUrl: String? = null,
        var companyZipCode: String? = null,
        var description: String? = null,
        var logoUrl: String? = null,
        var name: String? = null,
        var returnDays: Int? = null,
        var supportFax: String? = null,
        var supportMail: String? = null,
        var supportPhone: String? = null,
        var tags: MutableList<String>? = null,
        var userReviewCount: Int,
        var userReviewHistogram: List<Int>? = null,
        var userReviewRating: Float? = null
) : CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    /**
     * The four relation lists hold related data outside equals, hashCode and toString.
     */
    @JvmField var reviews: MutableList<ShopReview> = ToMany(this, ShopEntityInfo.reviews)

    /**
     * Created per instance with this shop as owner, so two shops never share one relation list.
     */
    @JvmField var certificates: MutableList<Certificate> = ToMany(this, ShopEntityInfo.certificates)

    @JvmField var shippingMethods: MutableList<ShippingMethod> = ToMany(this, ShopEntityInfo.shippingMethods)

    @JvmField var paymentMethods: MutableList<PaymentMethod> = ToMany(this, ShopEntityInfo.paymentMethods)

    /**
     * tags and userReviewHistogram are compared by list content, so separate list objects with the
     * same elements in the same order count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shop) return false

        if (id != other.id) return false
        if (companyCity != other.companyCity) return false
        if (companyCountry != other.companyCountry) return false
        if (companyName != other.companyName) return false
        if (companyStreet != other.companyStreet) return false
        if (companyUrl != other.companyUrl) return false
        if (companyZipCode != other.companyZipCode) return false
        if (description != other.description) return false
        if (logoUrl != other.logoUrl) return false
        if (name != other.name) return false
        if (returnDays != other.returnDays) return false
        if (supportFax != other.supportFax) return false
        if (supportMail != other.supportMail) return false
        if (supportPhone != other.supportPhone) return false
        // A null list differs from an empty one here, and in hashCode a null list adds 0 while an
        // empty list adds 1.
        if (tags != other.tags) return false
        if (userReviewCount != other.userReviewCount) return false
        if (userReviewHistogram != other.userReviewHistogram) return false
        if (userReviewRating != other.userReviewRating) return false

        return true
    }

    /**
     * Changing any scalar field, including adding an element to tags, changes this value. A shop
     * used as a hash key must therefore not be modified while stored there. userReviewCount is
     * added as its raw Int.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (companyCity?.hashCode() ?: 0)
        result = 31 * result + (companyCountry?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (companyStreet?.hashCode() ?: 0)
        result = 31 * result + (companyUrl?.hashCode() ?: 0)
        result = 31 * result + (companyZipCode?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (returnDays?.hashCode() ?: 0)
        result = 31 * result + (supportFax?.hashCode() ?: 0)
        result = 31 * result + (supportMail?.hashCode() ?: 0)
        result = 31 * result + (supportPhone?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + userReviewCount
        result = 31 * result + (userReviewHistogram?.hashCode() ?: 0)
        result = 31 * result + (userReviewRating?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Shop(id=$id, companyCity=$companyCity, companyCountry=$companyCountry, companyName=$companyName, companyStreet=$companyStreet, companyUrl=$companyUrl, companyZipCode=$companyZipCode, description=$description, logoUrl=$logoUrl, name=$name, returnDays=$returnDays, supportFax=$supportFax, supportMail=$supportMail, supportPhone=$supportPhone, tags=$tags, userReviewCount=$userReviewCount, userReviewHistogram=$userReviewHistogram, userReviewRating=$userReviewRating)"
    }
}
