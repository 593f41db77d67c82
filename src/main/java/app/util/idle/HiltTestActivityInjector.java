/*
 * Hilt entry point installed in the activity component. Its inject method fills the injected
 * members of a HiltTestActivity.
 */
package app.util.idle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.util.HiltTestActivity;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = HiltTestActivity.class)
public interface HiltTestActivityInjector {
	void inject(HiltTestActivity activity);
}
