package app.datasheet

import bi.t_2
import de.mellatec.android.cachedata.model.Property

fun formatValues(property: Property, compact: Boolean = false): String = when {
    // Null values are dropped first; compact keeps at most 8 on one comma-separated line, and the
    // full form puts one per line.
    compact -> t_2.B0(property.values.mapNotNull { it.value }).joinToString(limit = 8, truncated = ", ...")
    else -> t_2.B0(property.values.mapNotNull { it.value }).joinToString(separator = "\n")
}
