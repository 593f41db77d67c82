/*
 * Keeps the given SettingsStore, plus a field that each instance sets from t0_2.b("common") when
 * it is created.
 */
package app.settings;

import app.storage.SettingsStore;
import ka.l0_2;
import ka.t0_2;

public final class SettingsHolder {

  private final SettingsStore settings;
  private final l0_2 commonCache = t0_2.b("common");

  public SettingsHolder(SettingsStore settings) {
    this.settings = settings;
  }
}
