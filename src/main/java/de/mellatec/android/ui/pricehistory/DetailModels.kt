package de.mellatec.android.ui.pricehistory

import app.baseproduct.BaseProductViewModel
import app.pricealert.PriceAlertViewModel
import app.productdetail.ProductDetailViewModel

// The names PricehistoryFragment gives the detail and price-alert view models' members: the
// loaded item, loading it, and the request to set an alert for it.
val BaseProductViewModel.product get() = pagedResultLive
val ProductDetailViewModel.product get() = pagedResultLive
fun BaseProductViewModel.loadPriceHistory(id: Long) = requestItem(id)
fun ProductDetailViewModel.loadPriceHistory(id: Long) = requestItem(id)
val PriceAlertViewModel.alert get() = pagedResultLive
val PriceAlertViewModel.savedAlertSource get() = openItemLive
