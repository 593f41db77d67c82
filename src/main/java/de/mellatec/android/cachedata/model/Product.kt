/*
 * Holds a cached product as an ObjectBox entity. Scalar data such as prices, offer counts, ratings
 * and deal markers sit in constructor properties. Related offers, reviews, test reports, price
 * history, properties, gallery items, efficiency labels and other products live in ToMany lists
 * bound to this instance. Those lists are built in field initialisers against ProductEntityInfo,
 * and __boxStore receives the store when the product is put, which the lists need to read their
 * targets. equals, hashCode and toString cover only the constructor properties.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore

/**
 * The id is assignable, so ObjectBox keeps the id the caller sets instead of generating one.
 * imageUrl is the only non-null String and falls back to ResourceUris.getImageUri() when no value
 * is passed.
 */
@Entity
class Product(
        @Id(assignable = true) var id: Long = 0,

        var baseProductId: Long? = null,

        var baseProductName: String? = null,

        var cheapestOfferId: Long? = null,

        var combinedGrade: Float? = null,
        var dealDiscount: Int? = null,

        var dealDiscountAbsolute: Float? = null,
        var dealDiscountHotMarker: Boolean = false,
        var dealDiscountTopMarker: Boolean = false,

        val differentiators: List<Long>? = null,
        val efficiencyLabelImageUrl: String? = null,

        var imageUrl: String = ResourceUris.getImageUri(),

        var lowestTotalPriceOfferIds: List<Long>? = null,
        var maxPrice: Float? = null,
        var minPrice: Float? = null,
        var totalOfferCount: Int? = null,
        var newOfferCount: Int? = null,
        var usedOfferCount: Int? = null,

        var pricePerUnit: String? = null,
        var productVariants: Map<String, String>? = null,
        var relevance: Float? = null,

        var ratingCount: Int? = null,
        var shortName: String? = null,
        var testCount: Int? = null,
        var testRating: Float? = null,
        var url: String? = null,

        var userReviewCount: Int? = null,
        var userReviewHistogram: List<Int>? = null,
        var userReviewRating: Float? = null
) : CatalogProduct(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    // To-many relations, set up here as ObjectBox's bytecode transformer would
    @JvmField var relatedProducts: MutableList<Product> = ToMany(this, ProductEntityInfo.relatedProducts)

    /**
     * Like relatedProducts, each list below is a ToMany owned by this product and tied to its own
     * ProductEntityInfo relation; additions and removals made through it are written when the
     * owning product is put.
     */
    @JvmField var testReports: MutableList<TestReport> = ToMany(this, ProductEntityInfo.testReports)

    @JvmField var userReviews: MutableList<UserReview> = ToMany(this, ProductEntityInfo.userReviews)

    @JvmField var priceHistory: MutableList<PriceHistoryEntry> = ToMany(this, ProductEntityInfo.priceHistory)

    @JvmField var properties: MutableList<Property> = ToMany(this, ProductEntityInfo.properties)

    /**
     * variants and allVariants both point at Product, as relatedProducts does, but they are
     * separate relations, so a product can sit in one list and not the other.
     */
    @JvmField var variants: MutableList<Product> = ToMany(this, ProductEntityInfo.variants)

    @JvmField var allVariants: MutableList<Product> = ToMany(this, ProductEntityInfo.allVariants)

    /**
     * usedOffers and offers both hold Offer under separate relations; being in one list says
     * nothing about the other.
     */
    @JvmField var usedOffers: MutableList<Offer> = ToMany(this, ProductEntityInfo.usedOffers)

    @JvmField var offers: MutableList<Offer> = ToMany(this, ProductEntityInfo.offers)

    @JvmField var galleryItems: MutableList<GalleryItem> = ToMany(this, ProductEntityInfo.galleryItems)

    @JvmField var efficiencyLabels: MutableList<EfficiencyLabel> = ToMany(this, ProductEntityInfo.efficiencyLabels)

    /**
     * This relation to Differentiator entities is separate from the Long list differentiators
     * among the constructor properties; equals compares that list but not this one.
     */
    @JvmField var differentiatorData: MutableList<Differentiator> = ToMany(this, ProductEntityInfo.differentiatorData)

    /**
     * Only the constructor properties are compared. The relation lists are left out, so two
     * products with different offers or reviews can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (id != other.id) return false
        if (baseProductId != other.baseProductId) return false
        if (baseProductName != other.baseProductName) return false
        if (cheapestOfferId != other.cheapestOfferId) return false
        if (combinedGrade != other.combinedGrade) return false
        if (dealDiscount != other.dealDiscount) return false
        if (dealDiscountAbsolute != other.dealDiscountAbsolute) return false
        if (dealDiscountHotMarker != other.dealDiscountHotMarker) return false
        if (dealDiscountTopMarker != other.dealDiscountTopMarker) return false
        // Lists and the map are compared with ==, which calls their equals, so standard
        // collections match by content and order rather than by identity.
        if (differentiators != other.differentiators) return false
        if (efficiencyLabelImageUrl != other.efficiencyLabelImageUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (lowestTotalPriceOfferIds != other.lowestTotalPriceOfferIds) return false
        if (maxPrice != other.maxPrice) return false
        if (minPrice != other.minPrice) return false
        if (totalOfferCount != other.totalOfferCount) return false
        if (newOfferCount != other.newOfferCount) return false
        if (usedOfferCount != other.usedOfferCount) return false
        if (pricePerUnit != other.pricePerUnit) return false
        if (productVariants != other.productVariants) return false
        if (relevance != other.relevance) return false
        if (ratingCount != other.ratingCount) return false
        if (shortName != other.shortName) return false
        if (testCount != other.testCount) return false
        if (testRating != other.testRating) return false
        if (url != other.url) return false
        if (userReviewCount != other.userReviewCount) return false
        if (userReviewHistogram != other.userReviewHistogram) return false
        if (userReviewRating != other.userReviewRating) return false

        return true
    }

    /**
     * Folds the same properties as equals in the same order, each as 31 * result plus its hash
     * with null as 0, so equal products hash alike; the relation lists are left out here too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (baseProductId?.hashCode() ?: 0)
        result = 31 * result + (baseProductName?.hashCode() ?: 0)
        result = 31 * result + (cheapestOfferId?.hashCode() ?: 0)
        result = 31 * result + (combinedGrade?.hashCode() ?: 0)
        result = 31 * result + (dealDiscount?.hashCode() ?: 0)
        result = 31 * result + (dealDiscountAbsolute?.hashCode() ?: 0)
        // The two Boolean markers and imageUrl are non-null, so their hashes are taken directly
        // without the null fallback.
        result = 31 * result + dealDiscountHotMarker.hashCode()
        result = 31 * result + dealDiscountTopMarker.hashCode()
        result = 31 * result + (differentiators?.hashCode() ?: 0)
        result = 31 * result + (efficiencyLabelImageUrl?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (lowestTotalPriceOfferIds?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (totalOfferCount?.hashCode() ?: 0)
        result = 31 * result + (newOfferCount?.hashCode() ?: 0)
        result = 31 * result + (usedOfferCount?.hashCode() ?: 0)
        result = 31 * result + (pricePerUnit?.hashCode() ?: 0)
        result = 31 * result + (productVariants?.hashCode() ?: 0)
        result = 31 * result + (relevance?.hashCode() ?: 0)
        result = 31 * result + (ratingCount?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (testCount?.hashCode() ?: 0)
        result = 31 * result + (testRating?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (userReviewCount?.hashCode() ?: 0)
        // A List hash depends on element order, so the same histogram counts in another order give
        // a different result.
        result = 31 * result + (userReviewHistogram?.hashCode() ?: 0)
        result = 31 * result + (userReviewRating?.hashCode() ?: 0)
        return result
    }


    /**
     * Prints the constructor properties only; the relation lists are not included, so logging a
     * product does not read its ToMany contents.
     */
    override fun toString(): String {
        return "Product(id=$id, baseProductId=$baseProductId, baseProductName=$baseProductName, cheapestOfferId=$cheapestOfferId, combinedGrade=$combinedGrade, dealDiscount=$dealDiscount, dealDiscountAbsolute=$dealDiscountAbsolute, dealDiscountHotMarker=$dealDiscountHotMarker, dealDiscountTopMarker=$dealDiscountTopMarker, differentiators=$differentiators, efficiencyLabelImageUrl=$efficiencyLabelImageUrl, imageUrl=$imageUrl, lowestTotalPriceOfferIds=$lowestTotalPriceOfferIds, maxPrice=$maxPrice, minPrice=$minPrice, totalOfferCount=$totalOfferCount, newOfferCount=$newOfferCount, usedOfferCount=$usedOfferCount, pricePerUnit=$pricePerUnit, productVariants=$productVariants, relevance=$relevance, ratingCount=$ratingCount, shortName=$shortName, testCount=$testCount, testRating=$testRating, url=$url, userReviewCount=$userReviewCount, userReviewHistogram=$userReviewHistogram, userReviewRating=$userReviewRating)"
    }


}
