/*
 * Hilt entry point installed in the fragment component. SortimentBaseFragment.injectIfNeeded calls
 * its inject method to fill SortimentFragment's injected members.
 */
package app.ui.recycler;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.sortiment.SortimentFragment;

@OriginatingElement(
        topLevelClass = SortimentFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SortimentFragmentComponent {
    void inject(SortimentFragment sortimentFragment);
}
