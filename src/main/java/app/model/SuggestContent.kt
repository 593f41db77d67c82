package app.model

/**
 * The suggestions of one query, in the order SuggestRepository.mapResult passes them.
 */
data class SuggestContent(
    val categories: List<ItemData>? = null,
    val baseCategories: List<ItemData>? = null,
    val baseProducts: List<SuggestItem>? = null,
    val products: List<SuggestItem>? = null,
    val searches: List<RecordBase>? = null,
)
