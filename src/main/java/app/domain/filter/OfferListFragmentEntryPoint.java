package app.domain.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.offer.OfferListFragment;

/**
 * Installed in FragmentComponent; offers.BaseFragment casts its component to this type to inject the fragment once.
 */
@OriginatingElement(topLevelClass = OfferListFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OfferListFragmentEntryPoint {
    void inject(OfferListFragment injectedFragment);
}
