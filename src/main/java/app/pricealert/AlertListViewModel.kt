/*
 * Supplies the price-alert list screen with a list ViewModel built on the injected price-alert
 * repository. It takes loading and refresh from the base class and sets only the error message.
 */
package app.pricealert

import app.account.ui.RefreshableListViewModel

import app.notes.PriceAlertRepositoryImpl

import de.mellatec.android.R

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for the list of price alerts
 */
@HiltViewModel
class AlertListViewModel @Inject constructor(priceAlertRepository: PriceAlertRepositoryImpl) :
    RefreshableListViewModel<de.mellatec.android.userdata.model.PriceAlert>(priceAlertRepository) {

        override val errorRes = R.string.load_alerts_error
}
