package search

import app.model.ProductProperties

/**
 * The filters of a category suggestion as the leaf category's filters argument, in the form
 * app.search3.SearchFilterParser reads: "f_<id>_<v1|v2>" for values, "f_<id>_<lo>x<hi>" for a
 * range, comma-separated. No filters give null.
 */
fun categoryParam(filters: List<ProductProperties>?): String? =
    filters?.takeIf { it.isNotEmpty() }?.joinToString(",") { filter ->
        "f_${filter.id}_" + (filter.values?.joinToString("|") ?: filter.range.orEmpty().joinToString("x"))
    }
