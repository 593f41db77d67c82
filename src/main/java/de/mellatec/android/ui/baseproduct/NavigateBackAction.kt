package de.mellatec.android.ui.baseproduct

/**
 * Navigates back from the base product detail.
 */
public class NavigateBackAction(private val fragment: BaseProductDetailFragment) : Function0<Unit> {
  public override fun invoke() {
    // Passes the held fragment to BaseProductDetailFragment.navigateBack on each call.
    BaseProductDetailFragment.navigateBack(fragment)
  }
}
