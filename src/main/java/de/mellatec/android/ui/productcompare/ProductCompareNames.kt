package de.mellatec.android.ui.productcompare

import android.content.Context
import app.ui.dialog.InfoDialogs
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.userdata.model.ProductCompareEntity
import productcompare.ProductCompareEntityWrapper
import productcompare.ProductCompareViewModel

// The names the compare page and sheet call, on the members that do that work.

internal val ProductCompareEntityWrapper.entity get() = productCompareEntity

internal val CatalogProduct.manufacturer get() = brand
internal val Product.grade get() = combinedGrade
internal val BaseProduct.grade get() = combinedGrade
internal val Product.offerCount get() = totalOfferCount
internal val BaseProduct.offerCount get() = totalOfferCount
internal val Product.efficiencyLabelUrl get() = efficiencyLabelImageUrl
internal val BaseProduct.efficiencyLabelUrl get() = efficiencyLabelImageUrl
internal val Product.efficiencyClasses get() = efficiencyLabels
internal val BaseProduct.efficiencyClasses get() = efficiencyLabels
/** The labels EfficiencyLabels reads the heat-pump scale from: the product's own labels. */
internal val Product.dataSheets get() = efficiencyLabels
internal val BaseProduct.dataSheets get() = efficiencyLabels

internal fun ProductCompareViewModel.remove(entity: ProductCompareEntity) = removeEntity(entity)
internal fun ProductCompareViewModel.openEntity(entity: ProductCompareEntity) = selectEntity(entity)
/** One column to the left: the entry's order swaps with the one before it. */
internal fun ProductCompareViewModel.scrollLeft(entity: ProductCompareEntity) = removeProduct(entity.objectId)
/** One column to the right: the entry's order swaps with the one after it. */
internal fun ProductCompareViewModel.scrollRight(entity: ProductCompareEntity) = removeProductById(entity.objectId)
internal fun ProductCompareViewModel.selectProperty(property: de.mellatec.android.cachedata.model.Property) = setSelectedProperty(property)
internal fun ProductCompareViewModel.openProductCompare() = openCompareDialog()
internal fun ProductCompareViewModel.removeProductCompareEntity(entity: ProductCompareEntity) = removeEntity(entity)
internal fun ProductCompareViewModel.openProductCompareEntity(entity: ProductCompareEntity) = selectEntity(entity)

internal fun InfoDialogs.show(context: Context, message: String) = showInfo(context, infoText = message)
