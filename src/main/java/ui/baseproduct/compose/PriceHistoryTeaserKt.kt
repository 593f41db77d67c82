/*
 * Shows a price-trend teaser for a catalog product. It has a header with a button to the full
 * history, and a card with the current lowest price, the change since yesterday, a two-entry
 * legend, an embedded line chart and a price-alert row. Price history and minimum price are read
 * only from BaseProduct or Product; any other CatalogProduct gives an empty history, and nothing
 * is drawn. The only state kept here is the remembered chart View. Taps are passed up through the
 * two callbacks: the header button and the chart both call onOpenPriceHistory, and the alert row
 * calls onEditAlertProduct.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.ui.TypographyStyles
import app.pricehistory.priceChangeSinceYesterday
import app.pricehistory.setupPriceHistoryChart
import com.github.mikephil.charting.charts.LineChart
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Product

/**
 * hasPriceAlert controls the alert icon, both alert texts, their colors and the switch state.
 * alertPrice is shown only when hasPriceAlert is true and alertPrice is not null.
 */
@Composable
public fun PriceHistoryTeaser(
    product: CatalogProduct?,
    onOpenPriceHistory: () -> Unit,
    hasPriceAlert: Boolean,
    alertPrice: Float?,
    onEditAlertProduct: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null product returns before anything is emitted, so the caller's modifier takes no space.
    if (product == null) {
        return
    }

    // Both branches read the same property name, but on different types, so each needs its own
    // smart cast. Unknown subtypes fall through to an empty list.
    val priceHistoryEntries = when (product) {
        is BaseProduct -> product.priceHistory
        is Product -> product.priceHistory
        else -> emptyList()
    }

    // With no entries even the header is skipped, so priceChangeSinceYesterday and the chart setup
    // are never handed an empty list from here.
    if (priceHistoryEntries.isEmpty()) {
        return
    }

    Column(modifier = modifier) {
        // Only start padding is set, because the TextButton brings its own inner padding on the
        // right. alignByBaseline on both children lines up the title text with the button label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.price_trend),
                modifier = Modifier.alignByBaseline(),
                style = TypographyStyles.largeMediumBlack
            )

            TextButton(
                onClick = onOpenPriceHistory,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .alignByBaseline()
            ) {
                Text(text = stringResource(R.string.btn_show_price_history))
            }
        }

        Card {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                // Everything in the card below, including the chart and the alert row, is drawn
                // only when this value is non-null. Otherwise the Card is emitted with an empty
                // column.
                val minPrice = when (product) {
                    is BaseProduct -> product.minPrice
                    is Product -> product.minPrice
                    else -> null
                }

                if (minPrice != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(R.string.price_history_mellatec_label_act_price),
                            modifier = Modifier.alignByBaseline(),
                            style = TypographyStyles.textstylePriceBigPrefix
                        )
                        // price_formatted is a format string that takes the price as its single
                        // argument. The same resource is reused for the alert price below.
                        Text(
                            text = stringResource(R.string.price_formatted, minPrice),
                            modifier = Modifier.alignByBaseline(),
                            color = colorResource(R.color.btn_link_blue_default),
                            style = TypographyStyles.textstylePriceNormal
                        )
                    }
                    // The change is recomputed from the full entry list on every recomposition;
                    // only the chart is cached.
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = stringResource(
                            R.string.price_chart_change_since_yesterday,
                            priceChangeSinceYesterday(priceHistoryEntries)
                        ),
                        style = TypographyStyles.smallNormalGray
                    )
                    Divider(modifier = Modifier.padding(top = 20.dp))
                    // Legend row: each entry is a 30 by 1 dp line in the series color, followed by
                    // an 80 by 24 dp logo.
                    Row(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Box(
                            modifier = Modifier
                                .width(30.dp)
                                .height(1.dp)
                                .background(colorResource(id = R.color.pricechart_legend_mellatec))
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_logo_mellatec_de_colored),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .width(80.dp)
                                .height(24.dp)
                        )

                        // The 32 dp start padding separates the second legend pair from the first.
                        Box(
                            modifier = Modifier
                                .padding(start = 32.dp)
                                .width(30.dp)
                                .height(1.dp)
                                .background(colorResource(id = R.color.pricechart_legend_amazon))
                        )

                        // Here padding comes after width and height, so the 8 dp is taken from
                        // inside the 80 dp box, unlike the first logo, where it is added outside.
                        Image(
                            painter = painterResource(id = R.drawable.ic_logo_amazon_de),
                            contentDescription = null,
                            modifier = Modifier
                                .width(80.dp)
                                .height(24.dp)
                                .padding(start = 8.dp)
                        )
                    }

                    // The chart is a classic Android View, so it needs a Context rather than
                    // composable parameters.
                    val context = LocalContext.current
                    // The chart view is built once per history list and kept across recompositions
                    val chart = remember(priceHistoryEntries) {
                        // setupPriceHistoryChart runs inside remember, so it runs again only when
                        // the history entries change.
                        LineChart(context).also {
                            setupPriceHistoryChart(context, it, priceHistoryEntries, false)
                        }
                    }
                    // AndroidView calls its factory only once per composition slot. Keying on the
                    // chart instance makes a new history list, and so a new remembered chart,
                    // replace the hosted View instead of leaving the old one on screen.
                    key(chart) {
                        // The factory hands back the already configured chart instead of building
                        // one. The fixed 160 dp height gives the View a definite size to draw
                        // into.
                        AndroidView(
                            factory = { chart },
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxWidth()
                                .height(160.dp)
                                .clickable { onOpenPriceHistory() }
                        )
                    }
                    Divider()

                    // The whole row is the tap target for editing or creating an alert, including
                    // the area over the switch.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .clickable { onEditAlertProduct() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Color.Unspecified leaves the drawable's own colors untouched instead of
                        // applying the default icon tint.
                        Icon(
                            painter = painterResource(
                                if (hasPriceAlert) R.drawable.ico_preisalarm_filled else R.drawable.ico_preisalarm
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                        // weight(1f) lets the texts take all remaining width, which pushes the
                        // switch to the end of the row.
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f)
                        ) {
                            // Both conditions are needed. For example, with hasPriceAlert true but
                            // alertPrice null, the question text is shown, while the colors and
                            // the second line still follow the active-alert styling.
                            val alertText = if (hasPriceAlert && alertPrice != null) {
                                stringResource(R.string.price_formatted, alertPrice)
                            } else {
                                stringResource(R.string.pricealert_question)
                            }
                            Text(
                                text = alertText,
                                color = colorResource(
                                    if (hasPriceAlert) R.color.btn_link_orange_pressed else R.color.btn_link_blue_default
                                ),
                                style = TypographyStyles.mediumMediumBlack
                            )
                            // The second line switches between edit and activate wording, and from
                            // secondary gray to orange when an alert exists.
                            Text(
                                text = stringResource(
                                    if (hasPriceAlert) R.string.pricealert_edit else R.string.pricealert_activate
                                ),
                                color = colorResource(
                                    if (hasPriceAlert) R.color.btn_link_orange_pressed else R.color.gray_secondary_text
                                ),
                                style = TypographyStyles.smallNormalGray
                            )
                        }
                        // With onCheckedChange null the switch is display-only and does not toggle
                        // itself; its state changes only when the caller passes a new
                        // hasPriceAlert after handling onEditAlertProduct.
                        Switch(
                            checked = hasPriceAlert,
                            onCheckedChange = null,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = colorResource(R.color.btn_link_blue_default)
                            )
                        )
                    }
                }
            }
        }

    }
}
