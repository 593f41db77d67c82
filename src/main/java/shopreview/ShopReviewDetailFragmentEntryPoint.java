/*
 * Declares the fragment-component entry point that BaseShopReviewDetailFragment casts its
 * component to. Calling inject fills the injected members of a ShopReviewDetailFragment instance.
 */
package shopreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.shopreview.ShopReviewDetailFragment;

@OriginatingElement(
   topLevelClass = ShopReviewDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShopReviewDetailFragmentEntryPoint {
   void inject(ShopReviewDetailFragment injectedFragment);
}
