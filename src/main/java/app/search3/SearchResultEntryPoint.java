/*
 * Hilt entry point in the fragment component that SearchResultHiltBase casts to when injecting a
 * SearchResultFragment.
 */
package app.search3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.SearchResultFragment;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultFragment.class
)
public interface SearchResultEntryPoint {
  void inject(SearchResultFragment fragment);
}
