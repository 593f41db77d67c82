/*
 * Pairs a last-seen record with whichever of product, base product or offer was loaded for it,
 * leaving the rest null; toString prints them under labels unlike the property names.
 */
package de.mellatec.android.userdata.model

import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product

data class LastSeenItem(
    val lastSeenEntity: LastSeenEntity,
    val product: Product? = null,
    val baseProduct: BaseProduct? = null,
    val offer: Offer? = null,
) {
    override fun toString(): String =
        "LastSeenMixedListResponsePlaceHolder(lastSeenEntity=$lastSeenEntity, productDTO=$product, " +
            "baseProductDTO=$baseProduct, offerDTO=$offer)"
}
