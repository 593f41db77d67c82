/*
 * Defines a catalog product summary stored by ObjectBox, with grades, prices, review counts and
 * deal markers, and a to-many relation to efficiency labels. The relation is declared in the class
 * body together with the box store field it needs.
 */
package de.mellatec.android.cachedata.model

import app.data.CacheEntity
import app.resources2.ResourceUris
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class TopBaseProduct(@Id var id: Long = 0L,
                          var combinedGrade: Float? = null,
                          var efficiencyLabelImageUrl: String? = null,
                          var imageUrl: String = ResourceUris.getImageUri(),
                          var minPrice: Float? = null,
                          var offerCount: Int = 0,
                          var ratingCount: Int? = null,
                          var relevance: Float? = null,
                          var shippingCosts: Float? = null,
                          var showBrand: Boolean? = null,
                          var testCount: Int? = null,
                          var testRating: Float? = null,
                          var userReviewCount: Int? = null,
                          var userReviewRating: Float? = null,
                          var dealDiscount: Int? = null,
                          var dealDiscountAbsolute: Float? = null,
                          var dealDiscountHotMarker: Boolean = false,
                          var dealDiscountTopMarker: Boolean = false) : CatalogProduct(), CacheEntity {

    /**
     * ObjectBox sets this field on objects it puts or reads, so that the ToMany below can load and
     * save related labels; being transient, it is never stored as a column.
     */
    @JvmField @Transient
    @Suppress("unused")
    internal var __boxStore: BoxStore? = null

    /**
     * The relation is built from this object and the generated relation info. It sits in the body
     * rather than the constructor, so equals, hashCode and copy ignore it.
     */
    @JvmField var efficiencyLabels = ToMany<EfficiencyLabel>(this, TopBaseProductEntityInfo.efficiencyLabels)
}
