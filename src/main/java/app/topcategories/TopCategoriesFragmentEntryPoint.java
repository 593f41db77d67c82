/*
 * Entry point in the fragment component, which Hilt's generated component implements so that a
 * TopCategoriesFragment can be injected through it.
 */
package app.topcategories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.topcategories.TopCategoriesFragment;

@OriginatingElement(
        topLevelClass = TopCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TopCategoriesFragmentEntryPoint {
    void inject(TopCategoriesFragment fragment);
}
