/*
 * Declares the fragment-component entry point BaseShopReviewsFragment casts its component to. Its
 * inject method fills a ShopReviewsFragment's injected members.
 */
package shopreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.shopreview.ShopReviewsFragment;

@OriginatingElement(
   topLevelClass = ShopReviewsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShopReviewsFragmentEntryPoint {
   void inject(ShopReviewsFragment injectedFragment);
}
