/*
 * Turns a property's values into one display string.
 */
package app.datasheet

import de.mellatec.android.cachedata.model.Property

object PropertyFormatter {
fun formatValues(property: Property, compact: Boolean = false): String = when {
    // Both branches drop null values and remove duplicates, keeping first-seen order. In compact
    // mode, ten distinct values give the first eight joined by ", ", followed by ", ...".
    compact -> property.values.mapNotNull { it.value }.toSet().joinToString(limit = 8, truncated = "...")
    else -> property.values.mapNotNull { it.value }.toSet().joinToString(separator = "\n")
}
}
