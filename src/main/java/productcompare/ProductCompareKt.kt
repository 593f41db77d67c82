/*
 * Helpers for a product comparison screen that take ProductCompareEntityWrapper values, whose
 * objectType string selects the base product, product or offer meant. Image URIs, catalog entities
 * and offers are resolved by that type, while property lookups use whichever entity is present
 * first. For each property, the values across all compared wrappers are scanned to decide whether
 * they differ, which one is highest or lowest, and how many text lines each column needs. As a
 * result, formatPropertyText and pickHighlightColor rescan the whole wrapper list on each call.
 * Properties sort by display group, then by name.
 */
package productcompare

import android.net.Uri
import app.datasheet.PropertyFormatter
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.cachedata.model.PropertyValue
import app.resources2.ResourceUris

private val groupComparator = Comparator<Property> { a, b ->
    compareGroups(a, b)
}

/**
 * Ties within a group are broken by name, and compareValues places a null name before any non-null
 * one.
 */
val propertyComparator = Comparator<Property> { a, b ->
    val groupCmp = groupComparator.compare(a, b)
    if (groupCmp != 0) {
        groupCmp
    } else {
        compareValues(a.name, b.name)
    }
}

/**
 * An unknown objectType and a missing image URL both fall back to ResourceUris.imageUri.
 */
fun getProductUri(pcWrapper: ProductCompareEntityWrapper): Uri {
    val uri: String = when (pcWrapper.productCompareEntity.objectType) {
        "baseproduct" -> pcWrapper.baseProduct?.imageUrl
        "offer" -> pcWrapper.offer?.imageUrl
        "product" -> pcWrapper.product?.imageUrl
        else -> ResourceUris.imageUri
    } ?: ResourceUris.imageUri

    return Uri.parse(uri)
}

/**
 * Returns null when no entity is attached, even if objectType names one; otherwise it returns the
 * field matching objectType, which is still null if a different field was filled.
 */
fun getWrappedEntity(pcWrapper: ProductCompareEntityWrapper): CatalogProduct? {
    if (pcWrapper.baseProduct == null && pcWrapper.product == null && pcWrapper.offer == null) {
        return null
    }

    return when (pcWrapper.productCompareEntity.objectType) {
        "baseproduct" -> pcWrapper.baseProduct
        "offer" -> pcWrapper.offer
        "product" -> pcWrapper.product
        else -> null
    }
}

/**
 * For base products and products, index picks from their offer list, and an out-of-range index
 * gives null; a wrapped offer acts as a one-element list, so only index 0 returns it.
 */
fun getOffer(pcWrapper: ProductCompareEntityWrapper, index: Int): Offer? {
    if (pcWrapper.baseProduct == null && pcWrapper.product == null && pcWrapper.offer == null) {
        return null
    }

    return when (pcWrapper.productCompareEntity.objectType) {
        "baseproduct" -> pcWrapper.baseProduct?.offers?.getOrNull(index)
        "product" -> pcWrapper.product?.offers?.getOrNull(index)
        "offer" -> if (index == 0) pcWrapper.offer else null
        else -> null
    }
}

/**
 * Ignores objectType and searches the first non-null entity in the order base product, product,
 * offer; returns null when none is set or no property has the id.
 */
fun findProperty(propertyId: Long, productCompareEntityWrapper: ProductCompareEntityWrapper): Property? {
    when {
        productCompareEntityWrapper.baseProduct != null -> {
            return productCompareEntityWrapper.baseProduct!!.properties.find { it.propertyId == propertyId }
        }

        productCompareEntityWrapper.product != null -> {
            return productCompareEntityWrapper.product!!.properties.find { it.propertyId == propertyId }
        }

        productCompareEntityWrapper.offer != null -> {
            return productCompareEntityWrapper.offer!!.properties.find { it.propertyId == propertyId }
        }

        else -> return null
    }
}

fun getPropertyValues(propertyId: Long, productCompareEntityWrapper: ProductCompareEntityWrapper): List<PropertyValue>? {
    return findProperty(propertyId, productCompareEntityWrapper)?.values
}

/**
 * Yields null unless the property exists and its higherIsBetter flag is set. Each wrapper
 * contributes only its first value, and a wrapper lacking one ranks as negative infinity, so null
 * comes back only if the list is empty or every wrapper lacks a value.
 */
fun Property?.findMaxValue(
    productCompareEntityWrappers: List<ProductCompareEntityWrapper>
): PropertyValue? {
    if (this == null || !higherIsBetter) return null
    return productCompareEntityWrappers
        .map { pcWrapper ->
            getPropertyValues(this.propertyId, pcWrapper)?.firstOrNull()
        }.maxByOrNull { pv ->
            pv?.numericSortKey ?: Float.NEGATIVE_INFINITY
        }
}

/**
 * Mirrors findMaxValue with missing values ranked as Float.MAX_VALUE, and it is gated by the same
 * higherIsBetter check.
 */
fun Property?.findMinValue(
    productCompareEntityWrappers: List<ProductCompareEntityWrapper>
): PropertyValue? {
    if (this == null || !higherIsBetter) return null
    return productCompareEntityWrappers
        .map { pcWrapper ->
            getPropertyValues(this.propertyId, pcWrapper)?.firstOrNull()
        }.minByOrNull { pv ->
            pv?.numericSortKey ?: Float.MAX_VALUE
        }
}

/**
 * The receiver is a property id. Each wrapper's values are sorted so their order doesn't matter:
 * ["b","a"] and ["a","b"] both become ["a","b"] and collapse in the set, giving false. A wrapper
 * without the property contributes null, which counts as different from any list.
 */
fun Long.hasDifferentValues(productCompareEntityWrappers: List<ProductCompareEntityWrapper>): Boolean {
    return productCompareEntityWrappers
        .map { pcWrapper ->
            getPropertyValues(this, pcWrapper)?.map { it.value }?.sortedWith { a, b ->
                compareValues(a, b)
            }
        }
        .toSet()
        .size > 1
}

/**
 * Pads this property's formatted values to the tallest column. With maxLineCount 3 and "x\ny" (2
 * lines), one newline is appended to give 3 lines; a missing property shows an em dash followed by
 * maxLineCount minus 1 newlines.
 */
fun Long.formatPropertyText(
    productCompareEntityWrapper: ProductCompareEntityWrapper,
    productCompareEntityWrappers: List<ProductCompareEntityWrapper>
): String {
    val property = findProperty(this, productCompareEntityWrapper)
    val maxLineCount = getMaxLineCount(productCompareEntityWrappers)
    var append = ""
    property?.let { p ->
        val formattedValues = PropertyFormatter.formatValues(p)
        val currentLineCount = countLines(formattedValues)
        // pad with empty lines so all columns have the same height
        if (currentLineCount < maxLineCount) {
            for (i in 0 until maxLineCount - currentLineCount) {
                append += "\n"
            }
        }
        return "$formattedValues$append"
    } ?: run {
        if (maxLineCount > 1) {
            for (i in 0 until maxLineCount - 1) {
                append += "\n"
            }
        }
        return "\u2014$append"
    }
}

/**
 * Compares the first value of this wrapper's property with the extremes across all wrappers: green
 * when it holds the maximum, red when it holds the minimum. Equal extremes, a missing extreme or a
 * property without values give defaultColor. Because both extremes are null when higherIsBetter is
 * false, such properties always get defaultColor.
 */
fun Long.pickHighlightColor(
    productCompareEntityWrapper: ProductCompareEntityWrapper,
    productCompareEntityWrappers: List<ProductCompareEntityWrapper>,
    defaultColor: Int = R.color.white,
    greenColor: Int = R.color.compare_green,
    redColor: Int = R.color.compare_red
): Int {
    val property = findProperty(this, productCompareEntityWrapper)
    val maxValue = property.findMaxValue(productCompareEntityWrappers)
    val minValue = property.findMinValue(productCompareEntityWrappers)

    return when {
        maxValue == minValue ||
                maxValue == null ||
                minValue == null ||
                property?.values.isNullOrEmpty() -> defaultColor

        maxValue.propertyValueId == property?.values?.get(0)?.propertyValueId -> greenColor

        minValue.propertyValueId == property?.values?.get(0)?.propertyValueId -> redColor

        else -> defaultColor
    }
}

/**
 * Counts the pieces between newlines, so an empty string counts as one line and "a\nb" as two.
 */
fun countLines(text: String): Int = text.split("\n").count()

/**
 * Takes the largest formatted line count of this property id over all wrappers, and a wrapper
 * lacking the property counts as one line. maxOf throws on an empty list, so at least one wrapper
 * is required.
 */
fun Long.getMaxLineCount(productCompareEntityWrappers: List<ProductCompareEntityWrapper>): Int {
    return productCompareEntityWrappers.map { pcWrapper ->
        findProperty(this, pcWrapper)?.let { PropertyFormatter.formatValues(it) } ?: ""
    }.maxOf { countLines(it) }
}

// properties without a group belong to "Allgemein", which always sorts first
private fun compareGroups(a: Property, b: Property): Int {
    val ag = a.displayGroup ?: "Allgemein"
    val bg = b.displayGroup ?: "Allgemein"
    if (ag == bg) return 0
    if (ag == "Allgemein") return -1
    if (bg == "Allgemein") return 1
    // Remaining groups use String.compareTo, which is case-sensitive and ordered by character
    // code.
    return ag.compareTo(bg)
}
