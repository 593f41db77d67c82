/*
 * Hilt entry point in the fragment component that BaseProductDetailHiltBase casts its component
 * to, in order to fill a BaseProductDetailFragment's fields.
 */
package app.baseproduct;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.baseproduct.BaseProductDetailFragment;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseProductDetailFragment.class
)
public interface BaseProductDetailEntryPoint {
  void inject(BaseProductDetailFragment fragment);
}
