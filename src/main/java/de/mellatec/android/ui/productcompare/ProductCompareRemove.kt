/*
 * Adapts the view model to a (ProductCompareEntity) -> Unit callback: passing an entity to invoke
 * calls removeProductCompareEntity with that same entity.
 */
package de.mellatec.android.ui.productcompare

import de.mellatec.android.userdata.model.ProductCompareEntity

import productcompare.ProductCompareViewModel

internal class ProductCompareRemove(
    private val viewModel: ProductCompareViewModel
) : (ProductCompareEntity) -> Unit {
    fun remove(p0: ProductCompareEntity) {
        this.viewModel.removeProductCompareEntity(p0)
    }

    override fun invoke(
        p1: ProductCompareEntity
    ) {
        remove(p1)
    }
}
