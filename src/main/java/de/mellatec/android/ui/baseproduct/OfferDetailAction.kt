package de.mellatec.android.ui.baseproduct

import app.domain.filter.OfferDetailViewModel

/**
 * Opens the offer detail for the given offer id.
 */
public class OfferDetailAction(private val viewModel: OfferDetailViewModel) : Function1<Long, Unit> {
  /**
   * Takes the bare offer id rather than an Offer instance.
   */
  public override fun invoke(offerId: Long): Unit = viewModel.selectOffer(offerId)
}
