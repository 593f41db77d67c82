/*
 * Maps a nullable Integer or boolean flags to Android's View.VISIBLE or View.GONE, so callers can
 * show or fully remove a view based on data.
 */
package de.mellatec.android.ui.deals;

import android.view.View;
import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;
import de.mellatec.android.ui.BaseViewModel2;

@HiltViewModel
public final class DealViewModel extends BaseViewModel2 {

  @Inject
  public DealViewModel() {
  }

  /**
   * Only null hides the view; zero counts as present, so 0 gives VISIBLE.
   */
  public final int visibleIfNotNull(Integer integer) {
    return integer != null ? View.VISIBLE : View.GONE;
  }

  public final int visibleIf(boolean bool) {
    return bool ? View.VISIBLE : View.GONE;
  }

  /**
   * Example: first=true and visible=false give VISIBLE; any other pair, such as true and true,
   * gives GONE.
   */
  public final int visibleIfFirstOnlyNot(boolean first, boolean visible) {
    return first && !visible ? View.VISIBLE : View.GONE;
  }
}
