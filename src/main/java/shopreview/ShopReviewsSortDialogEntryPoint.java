/*
 * Declares the fragment-component entry point BaseShopReviewsSortDialog casts its component to.
 * Its inject method fills a ShopReviewsSortDialog's injected members.
 */
package shopreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.reviews.shopreview.ShopReviewsSortDialog;

@OriginatingElement(
   topLevelClass = ShopReviewsSortDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ShopReviewsSortDialogEntryPoint {
   void inject(ShopReviewsSortDialog injectedFragment);
}
