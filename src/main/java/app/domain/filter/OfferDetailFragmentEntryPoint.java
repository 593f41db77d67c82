package app.domain.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.offer.OfferDetailFragment;

/**
 * Installed in FragmentComponent; offer.Hilt_OfferDetailFragment casts its component to this type to inject the fragment once.
 */
@OriginatingElement(topLevelClass = OfferDetailFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OfferDetailFragmentEntryPoint {
    void inject(OfferDetailFragment injectedFragment);
}
