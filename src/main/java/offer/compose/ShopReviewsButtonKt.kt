/*
 * Draws a flat, pill-shaped button labelled from a string resource, tinted with a color resource,
 * whose tap calls the caller's callback unchanged.
 */
package offer.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.mellatec.android.R

@Composable
fun ShopReviewsButton(onOpenShopReviews: () -> Unit, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so the ends become full
    // semicircles; null elevation removes the shadow.
    Button(
        onClick = onOpenShopReviews,
        modifier = modifier,
        elevation = null,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.btn_link_blue_default)
        )
    ) {
        Text(text = stringResource(R.string.shop_reviews))
    }
}
