/*
 * Declares the hook through which the fragment component sets a TestReportDetailFragment's
 * injected members. Installing it in FragmentComponent lets that component be cast to this
 * interface.
 */
package app.ui.testreports;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import de.mellatec.android.ui.testreport.TestReportDetailFragment;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TestReportDetailFragment.class
)
@GeneratedEntryPoint
public interface TestReportDetailEntryPoint {
  /**
   * Called from BaseFragment.injectIfNeeded on the first attach of a TestReportDetailFragment instance.
   */
  void inject(TestReportDetailFragment testReportDetailFragment);
}
