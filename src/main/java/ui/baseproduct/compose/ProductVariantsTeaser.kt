/*
 * Shows a horizontally scrolling row of product variant cards under a header row, or nothing at
 * all when the variant list is null or empty. The header combines a headline built from count with
 * a button that calls onOpenProductVariantList. Each card calls onOpenProductVariant with its own
 * product. count is passed in separately from the list, so the headline number is not tied to
 * variants.size.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Product

@Composable
fun ProductVariantsTeaser(
    count: Int,
    variants: List<Product>?,
    onOpenProductVariantList: () -> Unit,
    onOpenProductVariant: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no layout at all, so the caller's modifier is dropped too. After this
    // check, variants is smart-cast to a non-null list for itemsIndexed below.
    if (variants.isNullOrEmpty()) {
        return
    }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Both the headline and the button align by first baseline, so texts of different
            // styles share one line even though the button has its own inner padding.
            Text(
                stringResource(R.string.headline_variants, count),
                modifier = Modifier.alignByBaseline(),
                style = TypographyStyles.largeMediumBlack
            )
            TextButton(
                modifier = Modifier.padding(end = 8.dp).alignByBaseline(),
                onClick = onOpenProductVariantList
            ) {
                Text(stringResource(R.string.show_all), color = colorResource(R.color.btn_link_blue_default), style = TypographyStyles.mediumMediumBlack)
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keying by variant.id keeps each card's state with its product when the list changes.
            // LazyRow rejects duplicate keys, so ids must be unique within variants.
            itemsIndexed(variants, key = { index, variant -> variant.id }) { _, product ->
                ProductVariantCard(
                    productVariant = product,
                    onOpenProductVariant = { onOpenProductVariant(product) },
                    modifier = Modifier.width(136.dp)
                )
            }
        }
    }
}
