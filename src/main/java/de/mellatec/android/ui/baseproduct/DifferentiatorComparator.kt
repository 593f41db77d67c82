package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.Differentiator

/**
 * Sorts differentiators by their sort order.
 */
class DifferentiatorComparator : Comparator<Differentiator> {
  override fun compare(a: Differentiator, b: Differentiator): Int {
    // Ascending by displayPosition, and compareValues ranks a null position before any value.
    return compareValues(a.displayPosition, b.displayPosition)
  }
}
