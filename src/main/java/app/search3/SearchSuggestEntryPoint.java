/*
 * Hilt entry point in the fragment component used by SearchSuggestHiltBase to inject a
 * SearchSuggestFragment.
 */
package app.search3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.SearchSuggestFragment;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchSuggestFragment.class
)
public interface SearchSuggestEntryPoint {
  void inject(SearchSuggestFragment fragment);
}
