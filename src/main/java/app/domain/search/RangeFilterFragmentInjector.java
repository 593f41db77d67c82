/*
 * Hilt entry point in the fragment component; Hilt_RangeFilterFragment casts its component to this
 * type and calls it once per fragment for injection.
 */
package app.domain.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.filter.range.RangeFilterFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RangeFilterFragment.class)
@GeneratedEntryPoint
public interface RangeFilterFragmentInjector {
    void injectRangeFilterFragment(RangeFilterFragment rangeFilterFragment);
}
