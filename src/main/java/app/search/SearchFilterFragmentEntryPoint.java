package app.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.filter.SearchFilterFragment;

/**
 * Hilt's fragment component implements this; BaseFilterFragment casts to it for injection.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchFilterFragment.class
)
public interface SearchFilterFragmentEntryPoint {
  void inject(SearchFilterFragment fragment);
}
