/*
 * Base for tracked products with naming, brand and category fields, and a display name that puts
 * the brand before the name where needed.
 */
package de.mellatec.android.userdata.model

abstract class BrandedProduct : TrackedEntity() {
    var name: String? = null
    var category: String? = null
    var type: String? = null
    var brand: String? = null
    var brandId: Long? = null
    var categoryId: Long? = null
    var categoryTags: List<String>? = null

    /**
     * Returns the name alone when there is no brand, the brandless tag is set, or the name already
     * holds the brand in any case; otherwise brand "Acme" with name "Drill" gives "Acme Drill",
     * and a missing name gives the brand.
     */
    fun getDisplayName(): String {
        if (brand == null) {
            return name ?: ""
        }
        if (categoryTags?.contains(BRANDLESS_TAG) == true) {
            return name ?: ""
        }
        if (name?.lowercase()?.contains(brand?.lowercase() ?: "") == true) {
            return name ?: ""
        }
        return name?.let { "$brand $it" } ?: brand ?: ""
    }

    companion object {
        private const val BRANDLESS_TAG = "brandless_prod"
    }
}
