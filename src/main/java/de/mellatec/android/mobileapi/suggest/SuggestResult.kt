/*
 * Holds one suggestion response: up to five optional lists, each bound by @Json to its JSON key
 * and read and written by SuggestResultJsonAdapter.
 */
package de.mellatec.android.mobileapi.suggest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.mellatec.android.mobileapi.suggest.model.BaseProductSuggest
import de.mellatec.android.mobileapi.suggest.model.CategorySuggest
import de.mellatec.android.mobileapi.suggest.model.ProductSuggest
import de.mellatec.android.mobileapi.suggest.model.SearchSuggest

/**
 * Every list defaults to null, so a key missing from the JSON yields null rather than an empty
 * list.
 */
@JsonClass(generateAdapter = true)
data class SuggestResult(
        @Json(name="categories") val categories: List<CategorySuggest>? = null,
        @Json(name="categories_filtered") val categoriesFiltered: List<CategorySuggest>? = null,
        @Json(name="baseproducts") val baseProducts: List<BaseProductSuggest>? = null,
        @Json(name="products") val products: List<ProductSuggest>? = null,
        @Json(name="searches") val searches: List<SearchSuggest>? = null
)
