/*
 * Wraps the view model's property selection as a one-argument function. A null Property is
 * forwarded unchanged, just as a non-null one is.
 */
package de.mellatec.android.ui.productcompare

import de.mellatec.android.cachedata.model.Property
import productcompare.ProductCompareViewModel

/**
 * Function wrapper for invoking [ProductCompareViewModel.setSelectedProperty].
 */
internal class SortByPropertyFunction(
    private val receiver: ProductCompareViewModel,
) : Function1<Property?, Unit> {
    override fun invoke(property: Property?) {
        receiver.setSelectedProperty(property)
    }
}
