/*
 * Hilt entry point in the fragment component. PriceFilterFragmentBase casts its generated
 * component to this type and calls inject to populate PriceFilterFragment's injected members.
 */
package app.search2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.search.filter.price.PriceFilterFragment;

@OriginatingElement(
        topLevelClass = PriceFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PriceFilterFragmentInjector {
    void inject(PriceFilterFragment priceFilterFragment);
}
