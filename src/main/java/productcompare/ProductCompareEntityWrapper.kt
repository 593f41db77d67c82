/*
 * Pairs a stored compare entry with the catalog entity it refers to; all three entity fields are
 * optional and default to null.
 */
package productcompare

import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.userdata.model.ProductCompareEntity

data class ProductCompareEntityWrapper(
    val productCompareEntity: ProductCompareEntity,
    val baseProduct: BaseProduct? = null,
    val product: Product? = null,
    val offer: Offer? = null)
