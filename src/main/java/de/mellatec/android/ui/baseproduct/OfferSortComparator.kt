/*
 * Orders offers by ascending totalPrice, and compareValues places a null before any value.
 */
package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.Offer

class OfferSortComparator : Comparator<Offer> {
  override fun compare(a: Offer, b: Offer): Int {
    return compareValues(a.totalPrice, b.totalPrice)
  }
}
