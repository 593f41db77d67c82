/*
 * Parses a color string via Android's Color.parseColor into a Compose Color.
 */
package app.ui.dialog

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

fun ComposeColor.Companion.colorFromString(colorString: String): ComposeColor {
    return ComposeColor(Color.parseColor(colorString))
}
