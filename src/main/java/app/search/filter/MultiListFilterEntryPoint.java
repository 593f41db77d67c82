/*
 * Hilt entry point installed in the fragment component. HiltMultiListFilterBaseFragment casts its
 * generated component to this interface and injects itself through it once, during attach.
 */
package app.search.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.filter.multilist.MultiListFilterValueFragment;

@OriginatingElement(
    topLevelClass = MultiListFilterValueFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MultiListFilterEntryPoint {
    void injectMultiListFilterFragment(MultiListFilterValueFragment fragment);
}
