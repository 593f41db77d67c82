/*
 * Value carried as JSON for a suggestion lookup: a required query text plus five per-kind result
 * limits, each under its snake_case key. Each limit defaults to 3 when left out, whether by a
 * Kotlin caller or by the incoming JSON.
 */
package de.mellatec.android.mobileapi.suggest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestArgs(
    @Json(name = "query")
    val query: String,

    @Json(name = "limit_baseproducts")
    val limitBaseProducts: Int = PARAM_VALUE_LIMIT_BASEPRODUCTS,

    @Json(name = "limit_products")
    val limitProducts: Int = PARAM_VALUE_LIMIT_PRODUCTS,

    @Json(name = "limit_categories")
    val limitCategories: Int = PARAM_VALUE_LIMIT_CATEGORIES,

    @Json(name = "limit_categories_filtered")
    val limitCategoriesFiltered: Int = PARAM_VALUE_LIMIT_CATEGORIES_FILTERED,

    @Json(name = "limit_searchterms")
    val limitSearchterms: Int = PARAM_VALUE_LIMIT_SEARCHTERMS,
) {
    /**
     * The defaults are compile-time constants, so callers can reuse them when building requests.
     */
    companion object {
        const val PARAM_VALUE_LIMIT_BASEPRODUCTS = 3
        const val PARAM_VALUE_LIMIT_PRODUCTS = 3
        const val PARAM_VALUE_LIMIT_CATEGORIES = 3
        const val PARAM_VALUE_LIMIT_CATEGORIES_FILTERED = 3
        const val PARAM_VALUE_LIMIT_SEARCHTERMS = 3
    }
}
