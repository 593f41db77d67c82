/*
 * Two offer kinds, new and used, with entries built once from values().
 */
package ui.baseproduct.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferType {
  NEW_OFFERS,
  USED_OFFERS;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
