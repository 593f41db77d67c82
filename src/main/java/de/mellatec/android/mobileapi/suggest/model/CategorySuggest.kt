/*
 * A category suggestion with optional leaf and document flags, a doctype and a filter list, all
 * null when their JSON keys are missing.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategorySuggest(
        @Json(name="is_leaf") val isLeaf: Boolean? = null,
        @Json(name="is_node_with_docs") val isNodeWithDocs: Boolean? = null,
        @Json(name="doctype") val doctype: String? = null,
        @Json(name="filters") val filters: List<Filter>? = null
): RichSuggest() {
    override fun getType(): String = "category"
}
