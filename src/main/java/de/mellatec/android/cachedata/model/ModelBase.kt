package de.mellatec.android.cachedata.model

@Suppress("PropertyName", "KDocUnresolvedReference")
abstract class ModelBase : TimestampedEntity() {

    var brand: String? = null
    var brandId: Long? = null
    var category: String? = null
    var categoryId: Long? = null
    var categoryTags: List<String>? = null
    var name: String? = null
    var type: String? = null

    /**
     * Name of an item for display in lists
     *
     * * No duplication of brand and product name
     * * No display of brand also if brand is already in the name.
     *
     */
    fun getDisplayName(): String {
        if (brand == null) {
            return name ?: ""
        }
        // Brandless override
        if (type == "product" && categoryTags?.contains(BRANDLESS_TAG) == true) {
            return name ?: ""
        }
        // Product definition sets whether name or brand should be displayed
        if (this is BaseProduct && showBrand != true) {
            return name ?: ""
        }

        // Matching ignores case, so brand "Acme" and name "ACME Drill 500" give just "ACME Drill
        // 500" instead of "Acme ACME Drill 500".
        if (name != null && name?.lowercase()?.contains(brand?.lowercase() ?: "") == true) {
            return name ?: ""
        }

        return if (name == null) brand ?: "" else "$brand $name"
    }

    companion object {
        private const val BRANDLESS_TAG = "brandless_prod"
    }
}

/** The product entities (BaseProduct, Product, CategoryTopItem, TopBaseProduct) name their base so. */
typealias CatalogProduct = ModelBase
