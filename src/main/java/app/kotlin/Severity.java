/*
 * Three severity levels, with an entries list built once from values() at class load.
 */
package app.kotlin;

import enums.EnumEntries;
import app.util.enums.EnumEntriesFactory;

public enum Severity {
  WARNING,
  ERROR,
  HIDDEN;

  private static final EnumEntries entries = EnumEntriesFactory.of(values());
}
