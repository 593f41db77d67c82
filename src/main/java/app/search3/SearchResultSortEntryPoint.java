/*
 * Hilt entry point in the fragment component used by SearchResultSortHiltBase to inject a
 * SearchResultSortDialog.
 */
package app.search3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.SearchResultSortDialog;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultSortDialog.class
)
public interface SearchResultSortEntryPoint {
  void inject(SearchResultSortDialog sheet);
}
