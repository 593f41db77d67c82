package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore

/**
 * Stored by ObjectBox: an id of 0 marks an object not yet put, and put assigns the real id.
 */
@Entity
data class BaseProduct(
    @Id(assignable = true) var id: Long = 0,

    var cheapestOfferId: Long? = null,

    var cheapestProductId: Long? = null,

    var combinedGrade: Float? = null,

    val differentiators: List<Long>? = null,

    /**
     * URL image version of the efficiency label
     */
    val efficiencyLabelImageUrl: String? = null,

    var filters: Map<String, String>? = null,

    var imageUrl: String = ResourceUris.imageUri,

    var lowestTotalPriceOfferIds: List<Long>? = null,

    /**
     * Highest found price of an offer for this product
     */
    var maxPrice: Float? = null,

    /**
     * Lowest found price of an offer for this product
     */
    var minPrice: Float? = null,

    /**
     * Count of all offers for this base product
     */
    var totalOfferCount: Int? = null,

    /**
     * Count of all offers not in used condition for this base product
     */
    var newOfferCount: Int? = null,

    /**
     * Count of all offers with used condition for this base product
     */
    var usedOfferCount: Int? = null,

    var pricePerUnit: String? = null,

    /**
     * Count of products within this base product
     */
    var productCount: Int? = null,

    /**
     * ProductIDs of products within this base product
     */
    var productIds: List<Long>? = null,

    /**
     * Variant attributes of the variants within this product
     */
    var productVariants: Map<String, String>? = null,

    /**
     * Relevance value for the given search
     */
    var relevance: Float? = null,

    var ratingCount: Int? = null,

    var shippingCosts: Float? = null,

    var showBrand: Boolean? = null,

    /**
     * Total count of all test reports for the product
     */
    var testCount: Int? = null,

    /**
     * Rating of the test reports
     */
    var testRating: Float? = null,

    var url: String? = null,

    var userReviewCount: Int? = null,

    /**
     * User review histogram
     */
    var userReviewHistogram: List<Int>? = null,

    /**
     * User review rating
     */
    var userReviewRating: Float? = null,
) : CatalogProduct(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    // Relations are ToMany instances, set up here as ObjectBox's bytecode transformer would
    @JvmField var testReports: MutableList<TestReport> = ToMany(this, BaseProductInfo.testReportsRelation)

    @JvmField var userReviews: MutableList<UserReview> = ToMany(this, BaseProductInfo.userReviewsRelation)

    @JvmField var priceHistory: MutableList<PriceHistoryEntry> = ToMany(this, BaseProductInfo.priceHistoryRelation)

    @JvmField var properties: MutableList<Property> = ToMany(this, BaseProductInfo.propertiesRelation)

    @JvmField var variants: MutableList<Product> = ToMany(this, BaseProductInfo.variantsRelation)

    @JvmField var allVariants: MutableList<Product> = ToMany(this, BaseProductInfo.allVariantsRelation)

    @JvmField var usedOffers: MutableList<Offer> = ToMany(this, BaseProductInfo.usedOffersRelation)

    @JvmField var offers: MutableList<Offer> = ToMany(this, BaseProductInfo.offersRelation)

    @JvmField var galleryItems: MutableList<GalleryItem> = ToMany(this, BaseProductInfo.galleryItemsRelation)

    @JvmField var efficiencyLabels: MutableList<EfficiencyLabel> = ToMany(this, BaseProductInfo.efficiencyLabelsRelation)

    @JvmField var differentiatorData: MutableList<Differentiator> = ToMany(this, BaseProductInfo.differentiatorDataRelation)

    /**
     * Compares only the constructor fields, never the relation lists or anything declared in
     * CatalogProduct, so equality never reads ToMany relations from the store. The data class
     * still generates hashCode from these same fields, so any new constructor field must be added
     * here too, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseProduct) return false

        // The id is part of equality, so an unsaved copy with id 0 never equals the stored row
        // with the same content.
        if (id != other.id) return false
        if (cheapestOfferId != other.cheapestOfferId) return false
        if (cheapestProductId != other.cheapestProductId) return false
        if (combinedGrade != other.combinedGrade) return false
        if (differentiators != other.differentiators) return false
        if (efficiencyLabelImageUrl != other.efficiencyLabelImageUrl) return false
        if (filters != other.filters) return false
        if (imageUrl != other.imageUrl) return false
        if (lowestTotalPriceOfferIds != other.lowestTotalPriceOfferIds) return false
        if (maxPrice != other.maxPrice) return false
        if (minPrice != other.minPrice) return false
        if (totalOfferCount != other.totalOfferCount) return false
        if (newOfferCount != other.newOfferCount) return false
        if (usedOfferCount != other.usedOfferCount) return false
        if (pricePerUnit != other.pricePerUnit) return false
        if (productCount != other.productCount) return false
        if (productIds != other.productIds) return false
        if (productVariants != other.productVariants) return false
        if (relevance != other.relevance) return false
        if (ratingCount != other.ratingCount) return false
        if (shippingCosts != other.shippingCosts) return false
        if (showBrand != other.showBrand) return false
        if (testCount != other.testCount) return false
        if (testRating != other.testRating) return false
        if (url != other.url) return false
        if (userReviewCount != other.userReviewCount) return false
        if (userReviewHistogram != other.userReviewHistogram) return false
        if (userReviewRating != other.userReviewRating) return false

        return true
    }
}
