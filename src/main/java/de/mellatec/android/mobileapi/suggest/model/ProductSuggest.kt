/*
 * Product suggestion with an optional minimum price text, whose getType always returns product.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSuggest(
    val min_price: String? = null
) : RichSuggest() {
    override fun getType(): String = "product"
}
