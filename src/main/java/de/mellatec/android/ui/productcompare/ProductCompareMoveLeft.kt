/*
 * Adapts the view model to a (Long) -> Unit callback: invoking it with an entity id calls
 * moveProductCompareEntityLeft with that id.
 */
package de.mellatec.android.ui.productcompare

import productcompare.ProductCompareViewModel

internal class ProductCompareMoveLeft(
    private val viewModel: ProductCompareViewModel
) : (Long) -> Unit {
    fun moveLeft(entityId: Long) {
        this.viewModel.moveProductCompareEntityLeft(entityId)
    }

    override fun invoke(
        p1: Long
    ) {
        moveLeft(p1)
    }
}
