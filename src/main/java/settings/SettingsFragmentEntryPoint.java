package settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.settings.SettingsFragment;

/**
 * Hilt's generated injector of SettingsFragment in the fragment component; base.BaseFragment casts
 * the component to it on attach.
 */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragmentEntryPoint {
  void inject(SettingsFragment settingsFragment);
}
