/*
 * Binds price alerts to the shared category view model, supplying the repository and the title
 * string resource its screen shows.
 */
package de.mellatec.android.ui.pricealert

import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.R
import de.mellatec.android.ui.BaseCategoryViewModel
import javax.inject.Inject
import repository.PriceAlertRepository

@HiltViewModel
class PriceAlertsViewModel @Inject constructor(
    priceAlertRepository: PriceAlertRepository
) : BaseCategoryViewModel(priceAlertRepository) {
    override val title: Int = R.string.title_price_alerts
}
