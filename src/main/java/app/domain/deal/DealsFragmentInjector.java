/*
 * Hilt entry point installed in the fragment component. DealsFragmentBase casts its generated
 * component to this interface and calls inject to fill DealsFragment's injected members.
 */
package app.domain.deal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.deals.DealsFragment;

@OriginatingElement(
        topLevelClass = DealsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DealsFragmentInjector {
    void inject(DealsFragment dealsFragment);
}
