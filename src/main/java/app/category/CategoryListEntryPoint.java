/*
 * A Hilt entry point installed in FragmentComponent. Its inject method lets the fragment component
 * inject the members of LeafCategoryFragment.
 */
package app.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.category.LeafCategoryFragment;

@OriginatingElement(
        topLevelClass = LeafCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CategoryListEntryPoint {
    void inject(LeafCategoryFragment fragment);
}
