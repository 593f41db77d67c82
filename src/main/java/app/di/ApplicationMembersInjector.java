/*
 * Static setters that assign each dependency straight into a field of the application instance, so
 * those fields must stay visible to this package and must not be final.
 */
package app.di;

import de.mellatec.android.MellatecApplication;

import app.analytics.FirebaseManager;
import app.migration.UpdateService;
import app.notes.OptInPreferences;

public abstract class ApplicationMembersInjector {
  public static void injectFirebaseManager(MellatecApplication instance, FirebaseManager preferenceStore) {
    instance.firebaseManager = preferenceStore;
  }

  public static void injectUpdateService(MellatecApplication instance, UpdateService updateService) {
    instance.updateService = updateService;
  }

  public static void injectUserPreferencesRepository(MellatecApplication instance,
      OptInPreferences userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
