package app.domain.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.topbaseproducts.TopBaseProductsFragment;

/**
 * Generated entry point for members injection for TopBaseProductsFragment.
 */
@OriginatingElement(
        topLevelClass = TopBaseProductsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TopBaseProductsFragmentInjector {
  /**
   * Injects TopBaseProductsFragment {@code fragment}.
   */
  void inject(TopBaseProductsFragment fragment);
}
