/*
 * Renders a vertical stack of EU efficiency label badges from a list of label filters, showing
 * each badge only when an extension property on that list says it applies. EfficiencyLabels picks
 * the icon, colour and text for each badge and hands the drawing of every text badge to
 * EfficiencyLabel, while grip and pmsf appear as bare icons. Tapping the stack sets a remembered
 * flag that opens EuLabelImageDialog, which loads the image at title with pixel width and height
 * query parameters. Dismissing the dialog clears the flag again.
 */
package ui.eulabels

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import de.mellatec.android.cachedata.model.EfficiencyLabel as EfficiencyLabelFilter
import app.domain.product.coolingEfficiency
import app.domain.product.coolingEfficiencyResId
import app.domain.product.cookingProcess
import app.domain.product.cookingProcessResId
import app.domain.product.energyEfficiency
import app.domain.product.energyEfficiencyColor
import app.domain.product.energyEfficiencyValue
import app.domain.product.grip
import app.domain.product.hasHeatPumpEfficiency
import app.domain.product.heatPumpEfficiency
import app.domain.product.heatPumpEfficiencyResId
import app.domain.product.humidityClass
import app.domain.product.humidityClassIconRes
import app.domain.product.humidityClassValue
import app.domain.product.pmsf
import app.domain.product.relativeHumidity
import app.domain.product.relativeHumidityResId
import app.domain.product.waterHeatingEfficiency
import app.domain.product.waterHeatingEfficiencyColor
import app.domain.product.waterHeatingEfficiencyValue
import app.ui.dialog.colorFromString
import coil.compose.AsyncImage
import de.mellatec.android.R

/**
 * showImage selects the compact sizes for every badge and icon. secondaryLabels is read only to
 * decide whether the two colour-coded badges get the scale icon.
 */
@Composable
fun EfficiencyLabels(
    modifier: Modifier = Modifier,
    primaryLabels: List<EfficiencyLabelFilter>? = null,
    secondaryLabels: List<EfficiencyLabelFilter>? = null,
    title: String? = null,
    showImage: Boolean = false,
) {
    // These three resources are shared by the gray badges; primaryIcon is used only by the energy
    // and water heating badges.
    @DrawableRes val primaryIcon = R.drawable.eu_label_scale
    @ColorRes val primaryBackground = R.color.gray_eu_label
    @ColorRes val primaryFont = R.color.white

    // A null list draws nothing, so the dialog flag below is only created once a list is present.
    if (primaryLabels == null) {
        return
    }
    // The flag survives recomposition; the column click sets it and the dialog's onDismiss clears
    // it.
    var showDialog by remember { mutableStateOf(false) }
    // Tapping the labels opens the label image whose URL is given as title
    if (showDialog && title != null) {
        EuLabelImageDialog(
            url = title,
            onDismiss = { showDialog = false },
        )
    }
    // The click area spans the whole column, so tapping any badge opens the same dialog.
    Column(
        modifier = modifier.clickable(
            onClick = { showDialog = true }
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // Without a tint, Icon draws in the current content colour; in compact mode the size is
        // fixed at 15x14dp, otherwise Icon's default sizing applies.
        if (primaryLabels.grip) {
            Icon(
                painter = painterResource(id = R.drawable.eu_label_grip),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 1.dp)
                    .then(
                        if (showImage) {
                            Modifier.size(width = 15.dp, height = 14.dp)
                        } else {
                            Modifier
                        }
                    ),
            )
        }
        // The 4dp top padding separates this icon from the grip icon above; compact mode fixes it
        // at 15x13dp.
        if (primaryLabels.pmsf) {
            Icon(
                painter = painterResource(id = R.drawable.eu_label_pmsf),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 4.dp, start = 1.dp)
                    .then(if (showImage) {
                        Modifier.size(width = 15.dp, height = 13.dp)
                    } else {
                        Modifier
                    }),
            )
        }
        // Gray badges such as this one pass both a white tint and a gray fallback, so the icon is
        // white, the text is white and the end arrow is tinted gray.
        if (primaryLabels.cookingProcess) {
            EfficiencyLabel(
                labelText = primaryLabels.cookingProcessResId,
                iconRes = R.drawable.eu_label_fuel,
                iconTintRes = primaryFont,
                fallbackColorRes = primaryBackground,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp)
            )
        }
        if (primaryLabels.relativeHumidity) {
            EfficiencyLabel(
                labelText = primaryLabels.relativeHumidityResId,
                iconRes = R.drawable.eu_label_rain,
                iconTintRes = primaryFont,
                fallbackColorRes = primaryBackground,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        // With no colour source and no tint, EfficiencyLabel draws no background, keeps the icon's
        // own colours and uses the default gray text; the end arrow is left out.
        if (primaryLabels.humidityClass) {
            EfficiencyLabel(
                labelText = primaryLabels.humidityClassValue,
                iconRes = primaryLabels.humidityClassIconRes,
                showEndIcon = false,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp),
            )
        }
        // Same gray layout as the cooking process badge, with the heat icon.
        if (primaryLabels.heatPumpEfficiency) {
            EfficiencyLabel(
                labelText = primaryLabels.heatPumpEfficiencyResId,
                iconRes = R.drawable.eu_label_heat,
                iconTintRes = primaryFont,
                fallbackColorRes = primaryBackground,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp),
            )
        }
        // Same gray layout again, with the cool icon.
        if (primaryLabels.coolingEfficiency) {
            EfficiencyLabel(
                labelText = primaryLabels.coolingEfficiencyResId,
                iconRes = R.drawable.eu_label_cool,
                iconTintRes = primaryFont,
                fallbackColorRes = primaryBackground,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp),
            )
        }
        // Labels coloured by the colour code they carry
        if (primaryLabels.energyEfficiency) {
            // fallbackColorRes is null, so the background and arrow tint come only from
            // colorString, and the text turns white only if that string is non-null. The scale
            // icon is added only when the possibly null secondaryLabels reports heat pump
            // efficiency, and it keeps its own colours because no tint is passed.
            EfficiencyLabel(
                labelText = primaryLabels.energyEfficiencyValue,
                iconRes = if (secondaryLabels.hasHeatPumpEfficiency) primaryIcon else null,
                fallbackColorRes = null,
                colorString = primaryLabels.energyEfficiencyColor,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp),
            )
        }
        // Mirrors the energy efficiency badge, using the water heating value and colour.
        if (primaryLabels.waterHeatingEfficiency) {
            EfficiencyLabel(
                labelText = primaryLabels.waterHeatingEfficiencyValue,
                iconRes = if (secondaryLabels.hasHeatPumpEfficiency) primaryIcon else null,
                fallbackColorRes = null,
                colorString = primaryLabels.waterHeatingEfficiencyColor,
                isSmall = showImage,
                modifier = Modifier.padding(top = 4.dp, start = 0.dp),
            )
        }
    }
}

/**
 * Both the outside-tap dismiss request and the close button call onDismiss, which is the caller's
 * only way to clear its flag. A null url draws no dialog at all.
 */
@Composable
private fun EuLabelImageDialog(
    url: String?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (url == null) {
        return
    }
    // The 400dp square is converted to pixels with the current density and appended as w and h
    // query parameters. For example, at density 2.625 both become 1050, so the request carries
    // w=1050&h=1050 after any query the URL already has.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
            ) {
                Text(stringResource(R.string.label_close))
            }
        },
        modifier = modifier,
        title = {
            Text(stringResource(R.string.eu_label_title))
        },
        text = {
            val size = 400.dp
            // The image is requested in the pixel size it is shown at
            val width = with(LocalDensity.current) { size.roundToPx() }
            val height = with(LocalDensity.current) { size.roundToPx() }
            val modifier = Modifier
                .width(size)
                .height(size)
            val tag = Uri.parse(url)
            val imageUrl = tag.buildUpon()
                .appendQueryParameter("w", width.toString())
                .appendQueryParameter("h", height.toString())
                .build()
                .toString()
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit,
                placeholder = if (LocalInspectionMode.current) {
                    // The placeholder drawable is used only in inspection mode such as previews.
                    // At runtime the placeholder is null, so the 400dp box stays empty until the
                    // image loads.
                    painterResource(id = R.drawable.eu_label_scale_f)
                } else {
                    null
                }
            )
        },
    )
}

/**
 * Draws one badge as a row: an inner row holding the optional icon and the text, with an optional
 * background, followed by an optional arrow image tinted like that background. colorString takes
 * precedence over fallbackColorRes wherever both are checked.
 */
@Composable
internal fun EfficiencyLabel(
    labelText: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @ColorRes iconTintRes: Int? = null,
    showEndIcon : Boolean = true,
    @ColorRes fallbackColorRes: Int? = null,
    colorString: String? = null,
    isSmall : Boolean = false,
) {
    // This height is applied to the outer row, the inner row and the arrow so that the arrow lines
    // up with the badge body: 16dp when compact, 19dp otherwise.
    val height = (if (isSmall) 16 else 19).dp
    Row(
        modifier = modifier.height(height),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If both sources are given, colorString wins; if neither is given, the inner row gets no
        // background.
        val color = when {
            colorString != null -> Color.colorFromString(colorString)
            fallbackColorRes != null -> colorResource(fallbackColorRes)
            else -> null
        }
        Row(
            modifier = Modifier
                .then(
                    if (color != null) {
                        Modifier.background(color = color)
                    } else {
                        Modifier
                    }
                )
                .height(height),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon fills the badge height minus 1dp at the top and bottom. Without
            // iconTintRes, Color.Unspecified leaves the drawable's own colours untouched.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 1.dp, top = 1.dp, bottom = 1.dp),
                    tint = iconTintRes?.let { colorResource(it) }
                        ?: Color.Unspecified,
                )
            }
            // The text colour depends on whether a colour source was passed, not on the resolved
            // colour. Any colorString or fallbackColorRes gives white text; neither gives the
            // default gray.
            Text(
                text = labelText,
                modifier = Modifier.padding(start = 4.dp, end = 2.dp),
                color = if (colorString == null && fallbackColorRes == null)
                    colorResource(id = R.color.gray_default_text)
                else
                    colorResource(id = R.color.white),
                style = if (isSmall)
                    TypographyStyles.euLabelSmall
                else
                    TypographyStyles.mediumBoldDarkGray
            )
        }
        // The arrow's tint follows the same precedence as the background, and with neither source
        // the colorFilter is null, so the drawable is drawn as is. The -2dp offset pulls the arrow
        // over the text's 2dp end padding without changing the measured row width.
        if (showEndIcon) {
            Image(
                painter = painterResource(id = R.drawable.eu_label_right),
                contentDescription = null,
                modifier = Modifier
                    .height(height)
                    .offset(x = (-2).dp, y = 0.dp),
                colorFilter = colorString?.let {
                    ColorFilter.tint(
                        color = Color.colorFromString(
                            colorString
                        )
                    )
                }
                    ?: fallbackColorRes?.let {
                        ColorFilter.tint(
                            color = colorResource(
                                fallbackColorRes
                            )
                        )
                    },
            )
        }
    }
}
