package ui.baseproduct.compose;

import enums.EnumEntries;
import app.util.enums.EnumEntriesFactory;

public enum OfferType {
  NEW_OFFERS,
  USED_OFFERS;

  /**
   * Built once from values() when the enum class initialises.
   */
  private static final EnumEntries entries = EnumEntriesFactory.of(values());
}
