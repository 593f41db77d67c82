/*
 * Declares a Hilt entry point in the fragment component, through which the injected members of a
 * DifferentiatorValueSelectionDialog get filled.
 */
package differentiator.select;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.differentiator.DifferentiatorValueSelectionDialog;

/** Fragment-component entry point through which BaseBottomSheetDialogFragment injects the dialog. */
@OriginatingElement(topLevelClass = DifferentiatorValueSelectionDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SelectFragmentEntryPoint {
    /**
     * Sets the dialog's injected fields from the fragment component, so it must run before the
     * dialog reads them.
     */
    void inject(DifferentiatorValueSelectionDialog dialog);
}
