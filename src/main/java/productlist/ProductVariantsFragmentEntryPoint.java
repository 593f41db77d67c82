/*
 * The fragment component implements this interface, so the component can be cast to it to reach
 * inject.
 */
package productlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.productvariant.ProductVariantsFragment;

/** Fragment-component entry point through which Hilt_ProductVariantsFragment injects ProductVariantsFragment. */
@OriginatingElement(topLevelClass = ProductVariantsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProductVariantsFragmentEntryPoint {
    /**
     * Fills the given fragment's injected members from bindings of the component it is installed
     * in.
     */
    void inject(ProductVariantsFragment fragment);
}
