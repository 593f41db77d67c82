/*
 * A base-product suggestion carrying an optional minimum price, labelled baseproduct by getType.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseProductSuggest(
        val min_price: String? = null
): RichSuggest() {
    override fun getType(): String = "baseproduct"
}
