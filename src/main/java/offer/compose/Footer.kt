/*
 * Draws a centered closing block with fixed outer padding: a price-information text from string
 * resources, followed by a decorative footer image.
 */
package offer.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import de.mellatec.android.R
import app.account.ui.TypographyStyles

@Composable
fun Footer(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is extended, not replaced, so any padding or size the parent passes
    // stacks with the 48dp top and 24dp bottom padding added here.
    Column(
        modifier = modifier.padding(top = 48.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.footer_price_info),
            letterSpacing = 0.05.em,
            textAlign = TextAlign.Center,
            style = TypographyStyles.smallNormalGray
        )
        // Because contentDescription is null, accessibility services treat the image as decorative
        // and skip it.
        Image(
            modifier = Modifier
                .padding(top = 36.dp),
            painter = painterResource(id = R.drawable.ic_footer),
            contentDescription = null
        )
    }
}
