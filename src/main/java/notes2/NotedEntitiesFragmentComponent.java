/*
 * Declares the Hilt entry point, installed in the fragment component, that injects the members of
 * a NotedEntitiesFragment.
 */
package notes2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.notepad.NotedEntitiesFragment;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NotedEntitiesFragment.class)
@GeneratedEntryPoint
public interface NotedEntitiesFragmentComponent {
    void inject(NotedEntitiesFragment fragment);
}
