/*
 * Entry point installed in the fragment component. HiltBaseFragment.injectOnce casts the generated
 * component to this interface and calls inject with the fragment.
 */
package app.productdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.product.ProductDetailFragment;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ProductDetailFragment.class
)
public interface ProductDetailEntryPoint {
    void inject(ProductDetailFragment fragment);
}
