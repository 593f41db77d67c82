package ui.html

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

/**
 * HTML text in a TextView, in the colour and size of [textStyle]. The link settings are applied
 * before the text, since a TextView only links text set after them.
 */
@Composable
fun MellatecHTMLText(html: String, textStyle: TextStyle, linksClickable: Boolean, autoLinkMask: Int) {
    AndroidView(
        factory = { TextView(it) },
        update = {
            it.linksClickable = linksClickable
            it.autoLinkMask = autoLinkMask
            it.setTextColor(textStyle.color.toArgb())
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.value)
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        },
    )
}
