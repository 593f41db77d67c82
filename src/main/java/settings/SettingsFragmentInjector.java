package settings;

import app.analytics.FirebaseManager;

import de.mellatec.android.ui.settings.SettingsFragment;

/**
 * Hilt's generated members injector of SettingsFragment: sets its @Inject field.
 */
public final class SettingsFragmentInjector {
  public static void injectPreferenceStore(SettingsFragment instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
}
