package de.mellatec.android.ui.baseproduct

import app.baseproduct.BaseProductViewModel
import app.domain.filter.OfferListNavArgs

/**
 * Opens the offer list for the given navigation arguments.
 */
public class OfferListAction(private val viewModel: BaseProductViewModel) : Function1<OfferListNavArgs, Unit> {
  /**
   * The navigation arguments pass through unchanged, and this class builds none itself.
   */
  public override fun invoke(args: OfferListNavArgs): Unit = viewModel.onNavigationRequested(args)
}
