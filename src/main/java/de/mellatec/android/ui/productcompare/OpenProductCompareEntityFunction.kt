/*
 * Adapts a ProductCompareViewModel into a plain one-argument function, so a caller can pass its
 * open-entity action as a callback value.
 */
package de.mellatec.android.ui.productcompare

import de.mellatec.android.userdata.model.ProductCompareEntity
import productcompare.ProductCompareViewModel

/**
 * Function wrapper for invoking [ProductCompareViewModel.openProductCompareEntity].
 */
internal class OpenProductCompareEntityFunction(
    private val receiver: ProductCompareViewModel,
) : Function1<ProductCompareEntity, Unit> {
    override fun invoke(product: ProductCompareEntity) {
        receiver.openProductCompareEntity(product)
    }
}
