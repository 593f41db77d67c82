/*
 * Wraps ProductCompareViewModel.setShowOnlyDifferences as a function of one Boolean, so a view can
 * hand its toggle state straight through.
 */
package de.mellatec.android.ui.productcompare

import productcompare.ProductCompareViewModel

/**
 * Function wrapper for invoking [ProductCompareViewModel.setShowOnlyDifferences].
 */
internal class ShowOnlyDifferencesFunction(
    private val receiver: ProductCompareViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(showOnlyDifferences: Boolean) {
        receiver.setShowOnlyDifferences(showOnlyDifferences)
    }
}
