package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * An internal convenience method to obtain the intrinsic size of a drawable.
 */
internal fun Drawable.intrinsicSizeOf(): Size {
    // Both dimensions must be known; otherwise Size.Unspecified lets layout choose the size.
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(
            width = intrinsicWidth.toFloat(),
            height = intrinsicHeight.toFloat()
        )
    } else {
        Size.Unspecified
    }
}

/**
 * An internal convenience property to make a lazy-initialised singleton [Handler].
 */
private val mainHandler: Handler by lazy(
    mode = LazyThreadSafetyMode.NONE
) { Handler(Looper.getMainLooper()) }

/**
 * An internal convenience method to obtain the main [Looper]'s [Handler].
 */
internal fun getMainHandler(): Handler {
    // Always bound to the main looper, so posted frames run on the main thread whatever thread
    // schedules them.
    return mainHandler
}
