/*
 * Adapts the view model to a (Long) -> Unit callback: invoking it with an entity id calls
 * moveProductCompareEntityRight with that id.
 */
package de.mellatec.android.ui.productcompare

import productcompare.ProductCompareViewModel

internal class ProductCompareMoveRight(
    private val viewModel: ProductCompareViewModel
) : (Long) -> Unit {
    fun moveRight(entityId: Long) {
        this.viewModel.moveProductCompareEntityRight(entityId)
    }

    override fun invoke(
        p1: Long
    ) {
        moveRight(p1)
    }
}
