package app.search3

/**
 * Represents a request to search for products or categories.
 *
 * This data class holds various parameters that define the search query and its context.
 *
 * @property isCategoryPage Indicates whether the search is initiated from a category page.
 * @property isEANSearch Indicates whether the search query is a product EAN.
 *
 * @property query The search query text or product EAN if it is an EAN-based search
 * @property categoryIdFilter Optional filter for the category ID to which the search should be restricted.
 * @property categoryName Optional name of the category in which the search is performed.
 * @property filterMap Additional filters for the search, represented as a map of key-value pairs.
 * @property order Defines the sorting order of the search results.
 * @property isDeals Indicates whether the search query is specifically for deals or special offers.
 * @property totalHits The total number of search results found for the query.
 */
data class SearchRequest(
    val isCategoryPage: Boolean = false,
    val isEANSearch: Boolean = false,
    val query: String? = null,
    val categoryIdFilter: Long? = null,
    val categoryName: String? = null,
    val filterMap: Map<String, String> = mapOf(),
    val order: String? = null,
    val isDeals: Boolean = false,
    val totalHits: Int = 0,
)
