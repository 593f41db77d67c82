/*
 * Hilt entry point installed in the fragment component. The fragment's Hilt base class casts its
 * generated component to this interface to inject its members.
 */
package productcompare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.productcompare.ProductCompareFragment;

/**
 * Hilt entry point that injects {@link ProductCompareFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ProductCompareFragment.class)
@GeneratedEntryPoint
public interface ProductCompareFragmentEntryPoint {
  void inject(ProductCompareFragment instance);
}
