/*
 * Declares the fragment-component entry point that BaseShopReviewsFilterDialog casts its component
 * to. Its inject method fills a ShopReviewsFilterDialog's injected members.
 */
package shopreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.shopreview.ShopReviewsFilterDialog;

@OriginatingElement(
   topLevelClass = ShopReviewsFilterDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShopReviewsFilterDialogEntryPoint {
   void inject(ShopReviewsFilterDialog injectedFragment);
}
