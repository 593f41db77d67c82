/*
 * Renders the shop information card from top to bottom: an optional block of certificate seals, a
 * heading row with a link for writing a review, the shop logo, the company name and address, and a
 * reviews button. Every value read from the nullable shop falls back to empty text or a default
 * image URI, so a null shop still shows the headings and the logo slot. Clicks are not handled
 * here and go up through the two callbacks. The seals come from shopCertificatesMetaData, which
 * ShopCertificatesContent reads to decide what to draw for each certificate.
 */
package offer.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Shop
import app.account.ui.TypographyStyles
import app.resources2.ResourceUris
import java.util.Locale

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShopAddressAndCertificates(
    shop: Shop?,
    onOpenShopReviews: () -> Unit,
    onWriteShopReview: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {

            // The seals heading, flow row and divider appear only when the shop exists and its
            // certificate list is non-empty. A null shop, a null list or an empty list skips the
            // whole section.
            shop?.certificates?.let { certificates ->
                if (certificates.isNotEmpty()) {
                    Text(
                        text = stringResource(id = R.string.seals),
                        style = TypographyStyles.mediumNormalDarkGray
                    )

                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 8.dp
                        ),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 8.dp
                        )
                    ) {
                        // The whole shop is passed rather than the list, because
                        // ShopCertificatesContent checks each known certificate key against the
                        // shop through OfferHelper.
                        ShopCertificatesContent(shop)
                    }
                    Divider(modifier = Modifier.padding(vertical = 16.dp))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both texts align by baseline, so the smaller link text sits on the same text
                // line as the larger heading even though their styles differ.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(id = R.string.shop_address),
                    style = TypographyStyles.mediumNormalDarkGray
                )
                // Locale.ROOT keeps the upper-casing independent of the device locale's case
                // rules.
                Text(
                    modifier = Modifier
                        .clickable { onWriteShopReview() }
                        .alignByBaseline(),
                    text = stringResource(id = R.string.write_shop_review).uppercase(Locale.ROOT),
                    style = TypographyStyles.smallNormalGray,
                    color = colorResource(id = R.color.btn_link_blue_default)
                )
            }

            // Shop logo
            val targetWidth = 80.dp
            val targetHeight = 22.dp
            // The dp box is converted to whole pixels for the current density. For example, at
            // density 2.0, 80dp gives 160 px and 22dp gives 44 px, and these are sent as the w and
            // h query parameters.
            val targetWidthPx = with(LocalDensity.current) { targetWidth.roundToPx() }
            val targetHeightPx = with(LocalDensity.current) { targetHeight.roundToPx() }
            // With no logo URL, a fixed resource URI is used without size parameters. Otherwise w
            // and h are appended to the shop's URL, and any query it already has is kept.
            val imageUrl = if (shop?.logoUrl == null) {
                Uri.parse(ResourceUris.imageUri).toString()
            } else {
                Uri.parse(shop.logoUrl).buildUpon()
                    .appendQueryParameter("w", targetWidthPx.toString())
                    .appendQueryParameter("h", targetHeightPx.toString())
                    .build().toString()
            }
            // ContentScale.Fit keeps the whole logo visible inside the 80 by 22 dp box. The
            // placeholder painter is set only in inspection mode, so previews show a sample logo
            // while a running app shows none.
            AsyncImage(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp)
                    .width(targetWidth)
                    .height(targetHeight),
                model = imageUrl,
                placeholder = if (LocalInspectionMode.current) {
                    painterResource(id = R.drawable.ic_logo_amazon)
                } else null,
                contentScale = ContentScale.Fit,
                contentDescription = null
            )


            Text(
                text = shop?.companyName ?: "",
                style = TypographyStyles.mediumNormalBlack
            )
            Text(
                text = shop?.companyStreet ?: "",
                style = TypographyStyles.mediumNormalBlack
            )

            // Zip and city are joined with one space that is added only after a present zip. A
            // null zip gives just the city, both null give an empty line, and a zip without a city
            // leaves a trailing space.
            Text(
                text = buildString {
                    if (shop?.companyZipCode != null) {
                        append(shop.companyZipCode)
                        append(" ")
                    }
                    if (shop?.companyCity != null) {
                        append(shop.companyCity)
                    }
                },
                style = TypographyStyles.mediumNormalBlack
            )

            // The reviews button appears only for a known shop that has at least one user review.
            if (shop != null && shop.userReviewCount > 0) {
                ShopReviewsButton(
                    modifier = Modifier.padding(top = 24.dp),
                    onOpenShopReviews = onOpenShopReviews
                )
            }
        }
    }
}

/**
 * Maps certificate keys to what is drawn for them: a Painter for the four seals with a logo, and a
 * String label for ehi_certified, which has no image. The function is composable because
 * painterResource and stringResource read from the composition. Values are typed Any?, so callers
 * must branch on the runtime type. Iteration order follows the HashMap, not the order written
 * here.
 */
@Composable
internal fun shopCertificatesMetaData(): Map<String, Any?> {
    val shopCertificates = hashMapOf<String, Any?>(
        "ehi_germany_bvh" to painterResource(id = R.drawable.ic_certificate_ehi_bvh),
        "tuv_safer_shopping" to painterResource(id = R.drawable.ic_certificate_tuev),
        "ehi_germany" to painterResource(id = R.drawable.ic_certificate_ehi_germany),
        "our_trusted_shops" to painterResource(id = R.drawable.ic_certificate_trusted_shops),
        "ehi_certified" to stringResource(id = R.string.shop_certificate_ehi_certified)
    )

    return shopCertificates
}
