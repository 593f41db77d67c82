/*
 * Draws a Material button in the brand accent colour that passes its clicks to the caller and
 * applies the given modifier; its content comes from a singleton object rather than being built
 * here.
 */
package offer.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import de.mellatec.android.R

/** The offer's "to the shop" button; its label and arrow are OfferClickoutButtonSingletons'. */
@Composable
fun OfferClickoutButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) rounds each corner by half the button's size, which gives it
    // pill-shaped ends.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.brand_accent)),
        content = OfferClickoutButtonSingletons.clickoutButtonContent
    )
}
