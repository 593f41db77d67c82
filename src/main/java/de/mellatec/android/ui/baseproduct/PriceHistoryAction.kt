/*
 * No-argument callback that forwards each invocation to PriceHistoryViewModel.openPriceHistory and
 * adds nothing.
 */
package de.mellatec.android.ui.baseproduct

import app.pricehistory.PriceHistoryViewModel

/**
 * Opens the price history.
 */
public class PriceHistoryAction(private val viewModel: PriceHistoryViewModel) : Function0<Unit> {
  public override fun invoke() {
    viewModel.openPriceHistory()
  }
}
