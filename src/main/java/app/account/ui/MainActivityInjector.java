/*
 * Hilt entry point in the activity component that exposes field injection for MainActivity.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.MainActivity;

/**
 * The component generated from these annotations implements inject, which fills MainActivity's
 * injected fields.
 */
@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
