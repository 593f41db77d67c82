package html

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/**
 * Shows HTML text in a TextView: flags are HtmlCompat's fromHtml flags, the style's size and
 * colour are used where set, and links open only if linksClickable.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    linksClickable: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
    flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
) {
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { view ->
            view.text = HtmlCompat.fromHtml(text, flags)
            view.linksClickable = linksClickable
            view.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
            view.maxLines = maxLines
            if (style.fontSize.isSpecified) view.textSize = style.fontSize.value
            if (style.color.isSpecified) view.setTextColor(style.color.toArgb())
        },
    )
}
