/*
 * Declares the hook through which the fragment component fills a TestReportsFragment's injected
 * members. Being installed in FragmentComponent, it can be reached by casting that component.
 */
package app.ui.testreports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.testreport.TestReportsFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TestReportsFragment.class
)
@GeneratedEntryPoint
public interface TestReportListEntryPoint {
  /**
   * Called from BaseReportsFragment.injectIfNeeded on the first attach of a TestReportsFragment instance.
   */
  void inject(TestReportsFragment testReportsFragment);
}
