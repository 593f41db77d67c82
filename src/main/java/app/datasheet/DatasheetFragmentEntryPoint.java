/*
 * Hilt entry point installed in the fragment component. HiltDatasheetBaseFragment casts its
 * generated component to this interface and calls inject on itself once, when it is attached.
 */
package app.datasheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.datasheet.DatasheetFragment;

@OriginatingElement(
    topLevelClass = DatasheetFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DatasheetFragmentEntryPoint {
    void inject(DatasheetFragment fragment);
}
