/*
 * Builds share text for products and base products from string resources plus a shop link carrying
 * the product id. The text is then handed to the system share chooser as a plain-text ACTION_SEND
 * intent, with title and subject both set to the same title string.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import app.productdetail.displayName
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Product

fun Context.shareBaseProduct(baseProduct: BaseProduct) {
    // In the link, %S writes the id as upper-case text; for a numeric id this changes nothing.
    val shareText = getString(
        R.string.share_product_body_arg,
        baseProduct.displayName,
        String.format(
            "https://www.shop.example/basepricelist/%S?em_src=cp&em_cmp=share_baseproduct",
            baseProduct.id
        )
    )
    val shareTitle = this.getString(
        R.string.share_product_title_arg,
        baseProduct.displayName
    )
    val shareDescription = shareTitle
    this.startShare(shareText, shareTitle, shareDescription)
}

fun Context.shareProduct(product: Product) {
    val shareText = getString(
        R.string.share_product_body_arg,
        product.displayName,
        String.format(
            "https://www.shop.example/pricelist/%s?em_src=cp&em_cmp=share_product",
            product.id
        )
    )
    val shareTitle = this.getString(
        R.string.share_product_title_arg,
        product.displayName
    )
    val shareDescription = shareTitle
    this.startShare(shareText, shareTitle, shareDescription)
}

/**
 * Empty text starts no share at all; title and subject extras are only attached when they are
 * non-empty.
 */
private fun Context.startShare(text: String, title: String?, subject: String?) {
    if (text.isEmpty()) {
        return
    }
    val i = Intent()
    i.action = Intent.ACTION_SEND
    i.putExtra(Intent.EXTRA_TEXT, text)
    if (!title.isNullOrEmpty()) {
        i.putExtra(Intent.EXTRA_TITLE, title)
    }
    if (!subject.isNullOrEmpty()) {
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    i.setType("text/plain")
    // A null chooser title leaves the chooser's heading to the system.
    startActivity(Intent.createChooser(i, null))
}
