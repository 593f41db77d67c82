/*
 * A Hilt entry point installed in FragmentComponent. Its inject method lets the fragment component
 * inject the members of RecentScansFragment.
 */
package app.dalrilio.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.barcode.RecentScansFragment;

@OriginatingElement(
        topLevelClass = RecentScansFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RecentScansFragmentEntryPoint {
    void inject(RecentScansFragment fragment);
}
