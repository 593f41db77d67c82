/*
 * Declares the inject method that the fragment component provides for LastSeenEntitiesFragment;
 * the fragment's Hilt base casts its component to this type on attach so that the fragment's
 * fields are filled.
 */
package lastseen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.lastseen.LastSeenEntitiesFragment;

@OriginatingElement(
        topLevelClass = LastSeenEntitiesFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LastSeenFragmentEntryPoint {
    void inject(LastSeenEntitiesFragment fragment);
}
