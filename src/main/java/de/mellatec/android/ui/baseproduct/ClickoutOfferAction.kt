/*
 * Adapts OfferDetailViewModel.onOfferSelected into a one-argument function. The chosen Offer is
 * passed straight to the view model, and this class does nothing else.
 */
package de.mellatec.android.ui.baseproduct

import de.mellatec.android.cachedata.model.Offer
import app.domain.filter.OfferDetailViewModel

/**
 * OfferDetailViewModel offer selection callback for clickout navigation.
 */
public class ClickoutOfferAction(private val viewModel: OfferDetailViewModel) : Function1<Offer, Unit> {
  public override fun invoke(offer: Offer): Unit = viewModel.onOfferSelected(offer)
}
