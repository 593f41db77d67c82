/*
 * Pairs a compare record with whichever of base product, product or offer was loaded; base product
 * comes before product here, so positional arguments differ from the related item classes.
 */
package de.mellatec.android.userdata.model

import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product

data class ProductCompareItem(
    val productCompareEntity: ProductCompareEntity,
    val baseProduct: BaseProduct? = null,
    val product: Product? = null,
    val offer: Offer? = null
) {
    override fun toString(): String =
        "ProductCompareDTODataWrapper(productCompareEntity=$productCompareEntity, baseProductDTO=$baseProduct, " +
            "productDTO=$product, offerDTO=$offer)"
}
