/*
 * BaseFragment casts its generated component to this entry point and calls inject on it, so
 * HomeFragment's fields get filled from the fragment component.
 */
package app.lastseen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.home.HomeFragment;

@OriginatingElement(
        topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HomeFragmentEntryPoint {
    void inject(HomeFragment fragment);
}
