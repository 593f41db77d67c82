/*
 * Hilt entry point in the fragment component. The sheet dialog's base class casts its generated
 * component to this interface to inject the dialog's members.
 */
package productcompare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.productcompare.ProductCompareSheetDialog;

/**
 * Hilt entry point that injects {@link ProductCompareSheetDialog}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ProductCompareSheetDialog.class)
@GeneratedEntryPoint
public interface ProductCompareSheetDialogEntryPoint {
  void inject(ProductCompareSheetDialog instance);
}
