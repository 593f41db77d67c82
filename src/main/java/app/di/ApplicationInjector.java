/*
 * Declares the one inject method that BaseApplication calls through a cast of the singleton
 * component to fill the application's fields; SingletonEntryPoint implements it.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.MellatecApplication;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MellatecApplication.class
)
@GeneratedEntryPoint
public interface ApplicationInjector {
  void inject(MellatecApplication app);
}
