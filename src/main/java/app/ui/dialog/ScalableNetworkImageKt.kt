package app.ui.dialog

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import de.mellatec.android.R

/**
 * Loads imageUrl in the pixel size it is drawn at (width x height). Written in source form: Kotlin
 * can't call the library's composables with the explicit Composer arguments of the compiled form.
 */
@Composable
fun ScalableNetworkImage(
    imageUrl: String,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    // The default placeholder is R.drawable.gallery_preview.
    @DrawableRes placeholder: Int = R.drawable.gallery_preview,
) {
    val widthPx = with(LocalDensity.current) { width.roundToPx() }
    val heightPx = with(LocalDensity.current) { height.roundToPx() }
    // appendQueryParameter keeps the existing query and adds w and h after it. "img?x=1"
    // becomes "img?x=1&w=…&h=…", and an existing w is not replaced.
    val imageUriString: String = Uri.parse(imageUrl)
        .buildUpon().appendQueryParameter("w", widthPx.toString())
        .appendQueryParameter("h", heightPx.toString()).build()
        .toString()
    AsyncImage(
        model = imageUriString,
        contentDescription = null,
        modifier = modifier.width(width).height(height),
        // The placeholder painter is only resolved in inspection mode
        placeholder = if (LocalInspectionMode.current) painterResource(placeholder) else null,
        contentScale = ContentScale.FillBounds,
    )
}
