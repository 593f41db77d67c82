/*
 * Shows a teaser card for a product's data sheet: a header row whose arrow button calls
 * onOpenDataSheet, then a card with up to MAX_DATA_SHEET_TEASER_PROPERTIES property rows.
 * Properties are sorted by displayPosition and trimmed before anything is drawn. Each row shows
 * the name above the formatted value. A row whose displayTooltip is set also gets an info button.
 * That button opens an InfoDialog, using dialog state that belongs to that row alone.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Property
import app.ui.dialog.InfoDialog
import app.datasheet.PropertyFormatter
import app.account.ui.TypographyStyles

@Composable
fun DataSheetTeaser(
    properties: List<Property>,
    onOpenDataSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list emits no composable at all, not even the header, so callers get zero height
    // rather than an empty card.
    if (properties.isEmpty()) {
        return
    }
    // Only the first properties by display position are shown in the teaser.
    val displayedProperties =
        properties
            .sortedBy { it.displayPosition }
            .take(MAX_DATA_SHEET_TEASER_PROPERTIES)
    // The caller's modifier goes on this outer Column only; inner rows build fresh Modifiers so
    // caller padding is not applied twice.
    Column(modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Both the title and the button align by baseline, so the arrow sits level with the
            // title text instead of being centered by SpaceBetween's default alignment.
            Text(
                stringResource(R.string.data_sheet),
                modifier = Modifier.alignByBaseline(),
                style = TypographyStyles.largeMediumBlack,
            )
            TextButton(onOpenDataSheet, Modifier.padding(end = 8.dp).alignByBaseline()) {
                Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
        Card {
            Column {
                // Dividers are drawn only before rows after the first, so n rows get n-1
                // separators, e.g. 7 rows give 6 dividers.
                displayedProperties.forEachIndexed { index, property ->
                    if (index > 0) {
                        Divider()
                    }
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the text column all width left after the fixed 48dp
                        // info button, so long names or values are cut to one line with an
                        // ellipsis.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp),
                        ) {
                            Text(
                                text = property.name.orEmpty(),
                                style = TypographyStyles.smallNormalGray,
                                modifier = Modifier.fillMaxWidth(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Text(
                                text = PropertyFormatter.formatValues(property, true),
                                style = TypographyStyles.smallMediumBlack,
                                modifier = Modifier.fillMaxWidth(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        if (property.displayTooltip != null) {
                            // Each row's flag is remembered at its own position in the
                            // composition, so opening one tooltip does not open the others; it
                            // starts hidden.
                            var showTooltip by remember { mutableStateOf(false) }
                            if (showTooltip) {
                                // The dialog is composed only while the flag is true; dismissing
                                // it resets the flag and removes the dialog.
                                InfoDialog(
                                    title = property.name.orEmpty(),
                                    infoText = property.displayTooltip!!,
                                    onDismissDialog = { showTooltip = false },
                                )
                            }
                            IconButton(onClick = { showTooltip = true }, modifier = Modifier.size(48.dp)) {
                                Icon(
                                    painter = painterResource(R.drawable.ico_info),
                                    contentDescription = "Info zur Eigenschaft ${property.name}",
                                    tint = colorResource(R.color.denim),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Caps the teaser rows: with 10 properties the 7 lowest displayPosition values are shown, with 3
 * all 3 are shown.
 */
private const val MAX_DATA_SHEET_TEASER_PROPERTIES = 7
