/*
 * Shows the payment and delivery methods an offer accepts as two labelled groups of small tiles,
 * split by a divider. Each group walks a composable lookup map in its listed order and asks
 * OfferHelper whether the offer supports each key. Each supported key becomes a fixed 72×40 dp
 * tile on a whitesmoke background, holding either a logo image or a short text label depending on
 * the map value's type. The lookup maps are rebuilt on every composition because painterResource
 * and stringResource may only be called from composable code.
 */
package offer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import app.domain.filter.OfferHelper
import app.account.ui.TypographyStyles

/**
 * The opt-in is required because FlowRow, used for both tile groups, is marked with
 * ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OfferPaymentDeliveryInfo(
    offer: Offer?,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
    ) {
        // Both values are plain floats turned into dp at each use. The 16 pads the whole column
        // and separates the headings, rows and divider, while the 8 is the gap between
        // neighbouring tiles.
        val spacing = 16.0f
        val innerSpacing = 8.0f
        Column(
            modifier = Modifier.padding(spacing.dp)
        ) {
            Text(
                stringResource(id = R.string.payment_methods),
                style = TypographyStyles.mediumNormalGray
            )

            // FlowRow wraps tiles onto further lines once the width runs out, and the 8 dp spacing
            // applies both between tiles in a line and between lines. If the offer supports no
            // listed payment key, the row stays empty and only the heading shows.
            FlowRow(
                modifier = Modifier.padding(top = spacing.dp),
                horizontalArrangement = Arrangement.spacedBy(innerSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(innerSpacing.dp)
            ) {
                // The map is iterated in insertion order, so tiles appear in the order the entries
                // are written in buildPaymentMethodsMetaData. The offer is passed to OfferHelper
                // as is, even when null.
                buildPaymentMethodsMetaData()
                    .forEach { (paymentMethodId, paymentMethod) ->
                        if (OfferHelper.hasPaymentMethod(offer, paymentMethodId)) {
                            // The value's runtime type chooses the tile. A Painter draws a logo, a
                            // String draws a text label, and anything else, including a null
                            // value, draws nothing for that key.
                            when (paymentMethod) {
                                is Painter -> {
                                    // The image is given the same 72×40 size as its box, so logo
                                    // tiles and text tiles line up in the grid. The null
                                    // contentDescription marks the logo as decorative.
                                    Box(
                                        modifier = Modifier
                                            .size(72.dp, 40.dp)
                                            .background(colorResource(id = R.color.whitesmoke)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(
                                            painter = paymentMethod,
                                            contentDescription = null,
                                            modifier = Modifier.size(72.dp, 40.dp)
                                        )
                                    }
                                }

                                is String -> Box(
                                    modifier = Modifier
                                        .size(72.dp, 40.dp)
                                        .background(colorResource(id = R.color.whitesmoke)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The explicit 10 sp fontSize takes precedence over the size
                                    // carried by smallNormalGray, so labels stay small enough for
                                    // the 40 dp tall box.
                                    Text(
                                        text = paymentMethod,
                                        fontSize = 10.sp,
                                        style = TypographyStyles.smallNormalGray
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
            }

            // The divider sits 16 dp below the payment tiles, and the delivery heading then adds
            // its own 16 dp top padding.
            Divider(modifier = Modifier.padding(top = spacing.dp))

            Text(
                stringResource(id = R.string.delivery_methods),
                modifier = Modifier.padding(top = spacing.dp),
                style = TypographyStyles.mediumNormalGray
            )

            FlowRow(
                modifier = Modifier.padding(top = spacing.dp),
                horizontalArrangement = Arrangement.spacedBy(innerSpacing.dp),
                verticalArrangement = Arrangement.spacedBy(innerSpacing.dp)
            ) {
                // Delivery keys are strings and are handed unchanged to hasShippingMethod, so a
                // key matches only if it is spelled exactly as in buildDeliveryMethodsMetaData.
                buildDeliveryMethodsMetaData()
                    .forEach { (key, deliveryMethod) ->
                        if (OfferHelper.hasShippingMethod(offer, key)) {
                            when (deliveryMethod) {
                                is Painter -> {
                                    Box(
                                        modifier = Modifier
                                            .size(72.dp, 40.dp)
                                            .background(colorResource(id = R.color.whitesmoke)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(
                                            painter = deliveryMethod,
                                            contentDescription = null,
                                            modifier = Modifier.size(72.dp, 40.dp)
                                        )
                                    }
                                }

                                is String -> Box(
                                    modifier = Modifier
                                        .size(72.dp, 40.dp)
                                        .background(colorResource(id = R.color.whitesmoke)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = deliveryMethod,
                                        fontSize = 10.sp,
                                        style = TypographyStyles.smallNormalGray
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
            }
        }
    }
}

/**
 * Maps each delivery key to either a logo Painter or a localized label String, and its entry order
 * is the on-screen tile order. The value type Any? lets the when branches in
 * OfferPaymentDeliveryInfo dispatch on the value's type.
 */
@Composable
private fun buildDeliveryMethodsMetaData(): Map<String, Any?> = mapOf<String, Any?>(
    "Post/DHL" to painterResource(id = R.drawable.ic_dm_post_dhl),
    "UPS" to painterResource(id = R.drawable.ic_dm_ups),
    "DPD" to painterResource(id = R.drawable.ic_dm_dpd),
    "GLS" to painterResource(id = R.drawable.ic_dm_gls),
    "Hermes" to painterResource(id = R.drawable.ic_dm_hermes),
    "GermanParcel" to stringResource(id = R.string.delivery_method_germanparcel),
    "TNTExpress" to painterResource(id = R.drawable.ic_dm_tnt),
    "Trans-o-Flex" to painterResource(id = R.drawable.ic_dm_trans_o_flex),
    "Spedition" to stringResource(id = R.string.delivery_method_spedition),
    "Andere" to stringResource(id = R.string.delivery_method_other),
    "Versand nach CH" to stringResource(id = R.string.delivery_method_ch),
    "Versand nach A" to stringResource(id = R.string.delivery_method_austria),
    "International" to stringResource(id = R.string.delivery_method_international)
)

/**
 * Maps numeric payment ids to a logo or a label. The entries are not in numeric order, and tiles
 * follow the written order. For example, an offer supporting ids 2 and 3 shows the 3L tile before
 * the 2L tile, and 12L is listed after 24L. Changing the display order means reordering these
 * entries, not renumbering them.
 */
@Composable
private fun buildPaymentMethodsMetaData(): Map<Long, Any?> = mapOf<Long, Any?>(
    1L /* Visa */ to painterResource(id = R.drawable.ic_pm_visa),
    3L /* Eurocard/Mastercard */ to painterResource(id = R.drawable.ic_pm_eurocard_mastercard),
    2L /* American Express */ to painterResource(id = R.drawable.ic_pm_american_express),
    6L /* nachnahme */ to stringResource(id = R.string.payment_cash_on_delivery),
    7L /* vorkasse */ to stringResource(id = R.string.payment_advance),
    8L /* bill */ to stringResource(id = R.string.payment_bill),
    11L /* Lastschrift */ to stringResource(id = R.string.payment_debitcharge),
    10L /* Ratenkauf */ to stringResource(id = R.string.payment_finance_purchase),
    13L /* PayPal */ to painterResource(id = R.drawable.ic_pm_paypal),
    14L /* Giropay  */ to painterResource(id = R.drawable.ic_pm_giropay),
    15L /* Sofortüberweisung */ to painterResource(id = R.drawable.ic_pm_sofortueberweisung),
    17L /* Skrill */ to painterResource(id = R.drawable.ic_pm_skrill),
    23L /* Barzahlen */ to painterResource(id = R.drawable.ic_pm_barzahlen),
    24L /* Amazon Pay */ to painterResource(id = R.drawable.ic_pm_amazon_pay),
    12L /* Andere */ to stringResource(id = R.string.payment_others),
    25L /* paydirekt */ to painterResource(id = R.drawable.ic_pm_paydirekt),
    26L /* Google Pay */ to painterResource(id = R.drawable.ic_pm_google_pay)
)
