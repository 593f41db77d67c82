package app.productdetail

import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Product

// The names the detail screens read, on the models' and view model's own members
val CatalogProduct.displayName: String get() = getDisplayName()
val Product.categoryName: String? get() = category
val Product.offerCount: Int? get() = totalOfferCount
val Product.testReportCount: Int? get() = testCount
val ProductDetailViewModel.product get() = pagedResultLive
