/*
 * Installed in FragmentComponent, so the component that BaseFragment's manager builds for a
 * PricehistoryFragment implements inject. OriginatingElement ties this generated interface to
 * PricehistoryFragment.
 */
package app.pricehistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.pricehistory.PricehistoryFragment;

/** Fragment-component entry point through which BaseFragment injects PricehistoryFragment. */
@OriginatingElement(topLevelClass = PricehistoryFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PriceHistoryFragmentEntryPoint {
    void inject(PricehistoryFragment fragment);
}
