package app.model

/**
 * The suggestions SearchSuggestViewModel shows for a query: products, categories and search terms
 * (general), each list capped by the view model. The first and fourth arguments are always null.
 */
class SuggestResult(
    @Suppress("UNUSED_PARAMETER") query: String?,
    val products: List<SuggestItem>?,
    val categories: List<ItemData>?,
    @Suppress("UNUSED_PARAMETER") filters: List<ProductProperties>?,
    val general: List<RecordBase>?,
)
