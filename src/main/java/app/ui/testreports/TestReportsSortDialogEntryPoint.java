/*
 * Declares how the fragment component injects a TestReportsSortDialog. It is installed in
 * FragmentComponent, so that component can be cast to it.
 */
package app.ui.testreports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.testreport.TestReportsSortDialog;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TestReportsSortDialog.class
)
@GeneratedEntryPoint
public interface TestReportsSortDialogEntryPoint {
  /**
   * Sets members on the passed instance.
   */
  void inject(TestReportsSortDialog testReportsSortDialog);
}
