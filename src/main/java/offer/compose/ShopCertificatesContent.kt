/*
 * Lays out certificate seals inside a FlowRow supplied by the caller. Each entry from
 * shopCertificatesMetaData is checked against the shop through OfferHelper.hasCertificate. Each
 * held certificate is drawn either as an image or as a small grey box containing its text label.
 */
package offer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Shop

import app.domain.filter.OfferHelper
import app.account.ui.TypographyStyles

// Shows a logo or a text label for every known certificate the shop holds
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.ShopCertificatesContent(shop: Shop?) {
    // Certificates whose keys are missing from the map are never drawn, even if the shop holds
    // them. The order of the seals follows the HashMap's iteration order.
    shopCertificatesMetaData().forEach { (certificateName, certificate) ->
        if (OfferHelper.hasCertificate(shop, certificateName)) {
            // Painter values are drawn at a fixed 40dp height, with their width following the
            // image. String values get a fixed 72 by 40 dp box, so text seals match the height of
            // image seals. Any other value type draws nothing.
            when (certificate) {
                is Painter -> {
                    Image(
                        modifier = Modifier
                            .height(height = 40.dp),
                        painter = certificate,
                        contentDescription = null
                    )
                }

                is String -> {
                    Box(
                        modifier = Modifier
                            .size(
                                width = 72.dp,
                                height = 40.dp
                            )
                            .background(
                                color = colorResource(id = R.color.whitesmoke)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The explicit 10sp takes precedence over the font size carried by the
                        // style.
                        Text(
                            text = certificate.toString(),
                            fontSize = 10.sp,
                            style = TypographyStyles.mediumNormalGray
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
