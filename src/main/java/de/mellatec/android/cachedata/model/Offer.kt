/*
 * Models one cached shopping offer as an ObjectBox entity, with its pricing, availability, seller
 * and shop review data and the result page it was loaded from. Plain fields become columns, while
 * the shop and the shipping methods, payment methods and properties are relations bound to this
 * instance through the OfferInfo relation descriptors.
 */
package de.mellatec.android.cachedata.model

import io.objectbox.annotation.Entity
import io.objectbox.relation.ToMany
import io.objectbox.BoxStore
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import app.data.CacheEntity
import app.resources2.ResourceUris

/**
 * An id of 0 marks a new object, so ObjectBox assigns one on put; the three image URL fields fall
 * back to ResourceUris.imageUri instead of null.
 */
@Entity
data class Offer (
    @Id
    var id: Long = 0,
    var availabilityCode: String? = null,
    var availabilityText: String? = null,
    var clickoutUrl: String? = null,
    var condition: String? = null,
    var description: String? = null,
    var imageUrl: String = ResourceUris.imageUri,
    var imageUrlLarge: String = ResourceUris.imageUri,
    var listedPrice: Float? = null,
    var marketplaceFeedbackUrl: String? = null,
    var marketplaceSellerName: String? = null,
    var marketplaceSellerUserReviewCount: Int? = null,
    var marketplaceSellerUserReviewRating: Float? = null,
    var oldPrice: Float? = null,
    var price: Float = 0f,
    var pricePerUnit: String? = null,
    var productId: Long? = null,
    var promoText: String? = null,
    var shippingCosts: Float? = null,
    var shopGroupSize: Int? = null,
    var shopId: Long? = null,
    var shopName: String? = null,
    var shopLogoUrl: String = ResourceUris.imageUri,
    var shopTags: List<String>? = null,
    var shopUserReviewCount: Int = 0,
    var shopUserReviewRating: Float? = null,
    var startingPrizes: Boolean = false,
    var totalPrice: Float? = null,
    var variantShortName: String? = null,
    var voucherText: String? = null,
    var offerPage: Int = 0,
) : ModelBase(), CacheEntity {
    // The store the cursor attaches on put; ToMany/ToOne read it (ObjectBox's own field name).
    @JvmField @Transient var __boxStore: BoxStore? = null

    // Relations
    @JvmField var shopData: ToOne<Shop> = ToOne(this, OfferInfo.shopDataRelation)

    /**
     * Typed as MutableList but backed by ToMany, so the relation tracks edits and writes them when
     * the offer is put.
     */
    @JvmField var shippingMethods: MutableList<ShippingMethod> = ToMany(this, OfferInfo.shippingMethodsRelation)

    @JvmField var paymentMethods: MutableList<PaymentMethod> = ToMany(this, OfferInfo.paymentMethodsRelation)

    @JvmField var properties: MutableList<Property> = ToMany(this, OfferInfo.propertiesRelation)
}
