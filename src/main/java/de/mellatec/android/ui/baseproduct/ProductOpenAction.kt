/*
 * Adapts ProductDetailViewModel.openProduct into a one-argument function. The given Product
 * reaches the view model as passed, with no checks here.
 */
package de.mellatec.android.ui.baseproduct

import app.productdetail.ProductDetailViewModel
import de.mellatec.android.cachedata.model.Product

/**
 * Opens the given product.
 */
public class ProductOpenAction(private val viewModel: ProductDetailViewModel) : Function1<Product, Unit> {
  public override fun invoke(product: Product): Unit = viewModel.openProduct(product)
}
